/*
 * Gives typed access to the views of the activity_reservation_head_start layout. The inflate
 * overloads create the tree and hand its root to bind. bind checks the app bar first and the
 * content frame second, wraps the app bar in AppBarBinding, and stores both with the root in final
 * fields. Any missing view aborts with an exception naming it.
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

public final class ActivityReservationHeadStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityReservationHeadStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationHeadStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationHeadStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reservation_head_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationHeadStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both views are missing only app_bar is reported, because
    // the first break skips the second lookup.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityReservationHeadStartBinding((ConstraintLayout) rootView, binding_appBar,
          frameLayoutContent);
    }
    // getResourceName gives the full package:type/entry name for the message, e.g.
    // <package>:id/frame_layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
