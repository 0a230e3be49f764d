/*
 * Holds typed references to the views of the activity_join_loyalty layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and wraps
 * the app bar include in an AppBarBinding. It then returns a filled binding, or throws an
 * exception naming the first id it could not find. The root view is stored twice, as rootView and
 * as clJoinVipBodyRoot.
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

public final class ActivityJoinLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout clJoinVipBodyRoot;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityJoinLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJoinVipBodyRoot, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clJoinVipBodyRoot = clJoinVipBodyRoot;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and attaches it nowhere, so the caller must place getRoot() on
    // screen, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view to it. attachToParent then decides whether to add the view,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_join_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinLoyaltyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // lookup runs.
      ConstraintLayout clJoinVipBodyRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(R.id.frame_layout_content);
      if (frameLayoutContent == null) {
        // Leaves the labeled block with id still set to frame_layout_content, so that id is the
        // one reported, and the app bar is never looked up.
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(
          com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar);
      if (layoutAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityJoinLoyaltyBinding((ConstraintLayout) rootView, clJoinVipBodyRoot,
          frameLayoutContent, binding_layoutAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
