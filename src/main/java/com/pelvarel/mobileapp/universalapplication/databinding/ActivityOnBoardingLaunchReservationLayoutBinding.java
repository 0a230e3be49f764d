/*
 * Wraps the onboarding launch reservation layout and exposes its included app bar and its
 * FrameLayout content container as final fields. Both inflate overloads inflate the layout, add it
 * to the parent when asked, and then pass the root to bind. A caller that already holds the root
 * view can call bind directly. bind looks up the children in a fixed order and stops at the first
 * one that is absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityOnBoardingLaunchReservationLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityOnBoardingLaunchReservationLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayoutContent = frameLayoutContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingLaunchReservationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingLaunchReservationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that inflate returns the layout's own
    // root rather than the parent, which is the view bind expects; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_on_boarding_launch_reservation_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingLaunchReservationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its own binding class looks up the views inside it.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityOnBoardingLaunchReservationLayoutBinding((ConstraintLayout) rootView,
          binding_appBar, frameLayoutContent);
    }
    // Here id still holds the lookup that failed. For example, a missing frame_layout_content puts
    // that entry's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
