/*
 * Binds the activity_loyalty_merge layout, whose root is a CoordinatorLayout holding a single
 * required FrameLayout. inflate builds the tree and passes it to bind. bind makes one lookup and
 * either returns the binding or throws a NullPointerException that names frame_layout_content.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityLoyaltyMergeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityLoyaltyMergeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unparented, unattached tree, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach set to false only borrows parent for layout params. Adding the view
    // happens separately, and only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_loyalty_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyMergeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_layout_content;
      // This is the only required child, so the labeled block has just one exit before the return.
      FrameLayout frameLayoutContent = rootView.findViewById(R.id.frame_layout_content);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after the lookup succeeds. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ActivityLoyaltyMergeBinding((CoordinatorLayout) rootView, frameLayoutContent);
    }
    // The only value id can hold here is frame_layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
