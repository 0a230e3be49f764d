/*
 * Wraps the app-settings activity layout in a holder of typed view references. The inflate
 * overloads inflate the layout and hand its root to bind. bind treats the root itself as the
 * settings ConstraintLayout, finds the content frame and the included app bar, and wraps the app
 * bar in AppBarBinding. It either returns the complete holder or throws when a required child is
 * absent.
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

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutAppSettings;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutAppSettings, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clLayoutAppSettings = clLayoutAppSettings;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind casts, instead of the parent,
    // which could be any ViewGroup.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_app_settings, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // clLayoutAppSettings is the root view itself, so it and getRoot() refer to the same object.
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is looked up.
      ConstraintLayout clLayoutAppSettings = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order, frame first and app bar second. When both are missing, only
      // the frame's id is reported.
      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_layout_app_bar = AppBarBinding.bind(layoutAppBar);

      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, clLayoutAppSettings,
          frameLayoutContent, binding_layout_app_bar);
    }
    // id holds the id of whichever lookup returned null. getResourceName converts it into a
    // readable resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
