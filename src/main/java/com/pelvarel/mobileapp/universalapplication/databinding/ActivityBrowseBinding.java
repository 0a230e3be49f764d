/*
 * Wraps the browse activity layout, whose only required child is a content frame. inflate produces
 * the root view and passes it to bind. bind casts the root to ConstraintLayout, exposes it a
 * second time under the name constraintLayoutShopShoes, and finds the frame by id. A missing frame
 * ends in a NullPointerException that carries the frame's resource name.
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

public final class ActivityBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutShopShoes;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutShopShoes, @NonNull FrameLayout frameLayoutContent
  ) {
    this.rootView = rootView;
    this.constraintLayoutShopShoes = constraintLayoutShopShoes;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, which bind requires. A true
    // attachToParent then needs a non-null parent at the addView call.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as constraintLayoutShopShoes, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout constraintLayoutShopShoes = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityBrowseBinding((ConstraintLayout) rootView, constraintLayoutShopShoes,
          frameLayoutContent);
    }
    // Only the frame lookup can break out of the block, so this message can only name
    // frame_layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
