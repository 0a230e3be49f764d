/*
 * Binds activity_launch_reservation_result, whose root is a FrameLayout with no required children.
 * bind therefore looks nothing up: it checks that the root is not null and casts it. The same view
 * then fills both rootView and frameLayoutContent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityLaunchReservationResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityLaunchReservationResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchReservationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchReservationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_reservation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchReservationResultBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this explicit check is the only guard against a
    // null root, and it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout frameLayoutContent = (FrameLayout) rootView;

    return new ActivityLaunchReservationResultBinding((FrameLayout) rootView,
        frameLayoutContent);
  }
}
