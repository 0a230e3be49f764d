/*
 * Binds the activity_sign_in layout, whose root is a CoordinatorLayout. bind finds the
 * AppBarLayout, then the included app bar view, wraps the latter in AppBarBinding, and reuses the
 * root as coordinatorLayoutSignIn. The holder is returned only when both lookups succeed;
 * otherwise the exception names the id that failed.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The AppBarLayout found under app_bar_layout, kept separately from the included app bar binding
   * below.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSignIn;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarBinding appbar,
      @NonNull CoordinatorLayout coordinatorLayoutSignIn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.coordinatorLayoutSignIn = coordinatorLayoutSignIn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; addView attaches it only if requested.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.activity_sign_in,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Checked second: with both views absent the message names app_bar_layout, because the first
      // break skips this lookup.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      // A root that is not a CoordinatorLayout throws ClassCastException here, after both lookups
      // pass.
      CoordinatorLayout coordinatorLayoutSignIn = (CoordinatorLayout) rootView;

      return new ActivitySignInBinding((CoordinatorLayout) rootView, appBarLayout, binding_appbar,
          coordinatorLayoutSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
