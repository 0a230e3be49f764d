/*
 * Wraps the splash screen layout. inflate builds it from its resource and hands the root to bind,
 * which checks for the logo image and returns a binding holding it. The root ConstraintLayout is
 * kept twice: privately for getRoot and publicly as splashLinearLayout.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashLinearLayout;

  @NonNull
  public final AppCompatImageView splashLogo;

  /**
   * Private, so an instance can only be obtained through bind or one of the inflate overloads.
   */
  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashLinearLayout, @NonNull AppCompatImageView splashLogo) {
    this.rootView = rootView;
    this.splashLinearLayout = splashLinearLayout;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and the view is attached by addView below, so bind
    // always gets the layout's root rather than parent. attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast, not looked up: the root must be a ConstraintLayout, or a ClassCastException is
      // thrown before splash_logo is checked.
      ConstraintLayout splashLinearLayout = (ConstraintLayout) rootView;

      id = R.id.splash_logo;
      AppCompatImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, splashLinearLayout,
          splashLogo);
    }
    // Only splash_logo can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
