/*
 * Binds the upcoming-product learn-more layout, holding a content frame and the included app bar
 * as a nested binding. inflate builds the tree and hands its root to bind. bind looks up the
 * frame, then the app bar, and throws naming the first one not found.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityUpcomingProductPdpLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding includeAppBar;

  private ActivityUpcomingProductPdpLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding includeAppBar) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
    this.includeAppBar = includeAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityUpcomingProductPdpLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingProductPdpLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by addView keeps the view passed to bind the layout's root.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_upcoming_product_pdp_learn_more,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingProductPdpLearnMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The frame is checked first, so if both views are absent the message names
      // frame_layout_content.
      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Nested binding over the include's view; its own failures propagate before the root is
      // cast.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // passes the lookups and then fails with ClassCastException at construction.
      return new ActivityUpcomingProductPdpLearnMoreBinding((ConstraintLayout) rootView,
          frameLayoutContent, binding_includeAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
