/*
 * Binds the activity_rewards_offers layout into typed fields for the content frame, the included
 * app bar and the root. The root is also exposed as constraintLayoutActivityMyOrders. The inflate
 * overloads produce the tree and delegate to bind. bind casts the root, then looks up the content
 * frame before the app bar, so the first missing view in that order is the one reported in the
 * exception.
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

public final class ActivityRewardsOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActivityMyOrders;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityRewardsOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActivityMyOrders,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.constraintLayoutActivityMyOrders = constraintLayoutActivityMyOrders;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_rewards_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout constraintLayoutActivityMyOrders = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // Example: if frame_layout_content exists but layout_app_bar does not, the break leaves id
      // at layout_app_bar and the message names it.
      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so AppBarBinding.bind never receives null from this
      // call.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityRewardsOffersBinding((ConstraintLayout) rootView,
          constraintLayoutActivityMyOrders, frameLayoutContent, binding_layoutAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
