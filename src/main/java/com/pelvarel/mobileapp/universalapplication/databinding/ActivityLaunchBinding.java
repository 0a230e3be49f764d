/*
 * Binds the activity_launch layout to typed fields for three buttons, a banner image, a Lottie
 * animation view and two text views. The root ConstraintLayout doubles as clLaunchLayout. inflate
 * builds the tree and hands it to bind. bind checks seven child ids one after another and stops at
 * the first missing one, which it reports by resource name in a NullPointerException. The
 * constructor receives only views that bind has already checked.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton btnGuest;

  @NonNull
  public final AppCompatButton btnSignin;

  /**
   * This is the root cast to ConstraintLayout, found without any lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clLaunchLayout;

  @NonNull
  public final AppCompatImageView ivBannerTitle;

  /**
   * Looked up like the other views, so a layout without lav_login makes bind fail.
   */
  @NonNull
  public final LottieAnimationView lavLogin;

  @NonNull
  public final AppCompatTextView tvLaunchText;

  @NonNull
  public final AppCompatTextView tvLaunchTitle;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatButton btnGuest,
      @NonNull AppCompatButton btnSignin, @NonNull ConstraintLayout clLaunchLayout,
      @NonNull AppCompatImageView ivBannerTitle, @NonNull LottieAnimationView lavLogin,
      @NonNull AppCompatTextView tvLaunchText, @NonNull AppCompatTextView tvLaunchTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnGuest = btnGuest;
    this.btnSignin = btnSignin;
    this.clLaunchLayout = clLaunchLayout;
    this.ivBannerTitle = ivBannerTitle;
    this.lavLogin = lavLogin;
    this.tvLaunchText = tvLaunchText;
    this.tvLaunchTitle = tvLaunchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so adding the root to the screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, the root is added in
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order: btn_create, btn_guest, btn_signin, iv_banner_title,
    // lav_login, tv_launch_text and then tv_launch_title. The first one that returns null ends the
    // search, so later ids are neither looked up nor reported.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = rootView.findViewById(R.id.btn_create);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_guest;
      AppCompatButton btnGuest = rootView.findViewById(R.id.btn_guest);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      AppCompatButton btnSignin = rootView.findViewById(R.id.btn_signin);
      if (btnSignin == null) {
        break missingId;
      }

      // Placed between the lookups, this cast still throws ClassCastException if the root is not a
      // ConstraintLayout, but only after the three button lookups have succeeded.
      ConstraintLayout clLaunchLayout = (ConstraintLayout) rootView;

      id = R.id.iv_banner_title;
      AppCompatImageView ivBannerTitle = rootView.findViewById(R.id.iv_banner_title);
      if (ivBannerTitle == null) {
        break missingId;
      }

      id = R.id.lav_login;
      LottieAnimationView lavLogin = rootView.findViewById(R.id.lav_login);
      if (lavLogin == null) {
        break missingId;
      }

      id = R.id.tv_launch_text;
      AppCompatTextView tvLaunchText = rootView.findViewById(R.id.tv_launch_text);
      if (tvLaunchText == null) {
        break missingId;
      }

      id = R.id.tv_launch_title;
      AppCompatTextView tvLaunchTitle = rootView.findViewById(R.id.tv_launch_title);
      if (tvLaunchTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned a view, so every field in the binding is
      // non-null.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, btnCreate, btnGuest, btnSignin,
          clLaunchLayout, ivBannerTitle, lavLogin, tvLaunchText, tvLaunchTitle);
    }
    // For example, if btn_guest is absent, id still holds R.id.btn_guest. getResourceName then
    // gives a name of the form package:id/btn_guest, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
