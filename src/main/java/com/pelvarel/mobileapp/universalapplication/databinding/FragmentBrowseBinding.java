/*
 * Binds the browse screen's inflated layout to typed view references, so callers avoid repeated
 * lookups. inflate builds the view tree from the fragment_browse layout and hands it to bind. bind
 * finds the shimmer frame, the error card, the app bar include and the RecyclerView under the
 * root. It then returns a binding holding all of them, or throws an exception naming the first one
 * it could not find. The root is returned both by getRoot() and as constraintLayoutBodyRoot.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBodyRoot;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  @NonNull
  public final InfoCard infoCardError;

  /**
   * Nested binding built from the included app bar view, so that view's own children are reached
   * through it rather than through this root.
   */
  @NonNull
  public final AppBarBinding layoutAppbar;

  @NonNull
  public final RecyclerView recyclerViewBrowse;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutBodyRoot,
      @NonNull FrameLayout frameLayoutShimmer, @NonNull InfoCard infoCardError,
      @NonNull AppBarBinding layoutAppbar, @NonNull RecyclerView recyclerViewBrowse) {
    this.rootView = rootView;
    this.constraintLayoutBodyRoot = constraintLayoutBodyRoot;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.infoCardError = infoCardError;
    this.layoutAppbar = layoutAppbar;
    this.recyclerViewBrowse = recyclerViewBrowse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachment it would return the parent
    // instead of the inflated view. Parent is still passed so the root gets layout params from it.
    // With attachToParent true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, so it needs no null check. A root that is
      // not a ConstraintLayout fails here with ClassCastException instead of the missing-view
      // error.
      ConstraintLayout constraintLayoutBodyRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout_shimmer;
      FrameLayout frameLayoutShimmer = rootView.findViewById(id);
      if (frameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_appbar;
      View layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }
      AppBarBinding binding_layoutAppbar = AppBarBinding.bind(layoutAppbar);

      id = com.pelvarel.mobileapp.universalapplication.R.id.recycler_view_browse;
      RecyclerView recyclerViewBrowse = rootView.findViewById(id);
      if (recyclerViewBrowse == null) {
        break missingId;
      }

      return new FragmentBrowseBinding((ConstraintLayout) rootView, constraintLayoutBodyRoot,
          frameLayoutShimmer, infoCardError, binding_layoutAppbar, recyclerViewBrowse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
