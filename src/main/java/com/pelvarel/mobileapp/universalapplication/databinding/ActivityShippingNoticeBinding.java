/*
 * Binds the activity_shipping_notice layout into final typed fields. Inflation ends in bind, which
 * finds the app bar, reuses the root as clRootShippingNotice, then finds the content frame. It
 * returns the holder only if every lookup succeeded. On a missing view the labelled block is left
 * early and an exception names that view's id.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityShippingNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clRootShippingNotice;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityShippingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ConstraintLayout clRootShippingNotice,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clRootShippingNotice = clRootShippingNotice;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; addView below attaches it only
    // on request.
    View root = inflater.inflate(R.layout.activity_shipping_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after app_bar was found and before the content frame is searched.
      ConstraintLayout clRootShippingNotice = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityShippingNoticeBinding((ConstraintLayout) rootView, binding_appBar,
          clRootShippingNotice, frameLayoutContent);
    }
    // Example: with app_bar present and frame_layout_content absent, the message reads Missing
    // required view with ID: <package>:id/frame_layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
