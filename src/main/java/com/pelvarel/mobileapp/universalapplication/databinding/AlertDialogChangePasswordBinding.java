/*
 * Binds the change-password dialog content, rooted in a ResizeScrollViewInAdjustPan that also
 * serves as svChangePassword. inflate creates the tree and passes the root to bind. bind finds a
 * password container, new-password and existing-password form fields, a bottom Space and two text
 * views in that order, and throws naming the first one missing. The resulting fields give callers
 * typed access to the form fields without further lookups.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ResizeScrollViewInAdjustPan;
import com.pelvarel.mobileapp.widgets.validation.ExistingPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;

public final class AlertDialogChangePasswordBinding implements ViewBinding {
  /**
   * The scroll view root; svChangePassword is the same object.
   */
  @NonNull
  private final ResizeScrollViewInAdjustPan rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final NewPasswordFormFieldView ffvUserNewPassword;

  @NonNull
  public final ExistingPasswordFormFieldView ffvUserOldPassword;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final ResizeScrollViewInAdjustPan svChangePassword;

  @NonNull
  public final AppCompatTextView tvCreditCardRemovalWarningDescription;

  @NonNull
  public final AppCompatTextView tvEuSso;

  /**
   * Only bind calls this, after all six lookups succeed, so every field is non-null.
   */
  private AlertDialogChangePasswordBinding(@NonNull ResizeScrollViewInAdjustPan rootView,
      @NonNull ConstraintLayout clPassword, @NonNull NewPasswordFormFieldView ffvUserNewPassword,
      @NonNull ExistingPasswordFormFieldView ffvUserOldPassword, @NonNull Space spaceBottom,
      @NonNull ResizeScrollViewInAdjustPan svChangePassword,
      @NonNull AppCompatTextView tvCreditCardRemovalWarningDescription,
      @NonNull AppCompatTextView tvEuSso) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.ffvUserNewPassword = ffvUserNewPassword;
    this.ffvUserOldPassword = ffvUserOldPassword;
    this.spaceBottom = spaceBottom;
    this.svChangePassword = svChangePassword;
    this.tvCreditCardRemovalWarningDescription = tvCreditCardRemovalWarningDescription;
    this.tvEuSso = tvEuSso;
  }

  @Override
  @NonNull
  public ResizeScrollViewInAdjustPan getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The container is checked first; if it and a form field are both missing, only cl_password
      // is named.
      id = R.id.cl_password;
      ConstraintLayout clPassword = rootView.findViewById(id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.ffv_user_new_password;
      NewPasswordFormFieldView ffvUserNewPassword = rootView.findViewById(id);
      if (ffvUserNewPassword == null) {
        break missingId;
      }

      id = R.id.ffv_user_old_password;
      ExistingPasswordFormFieldView ffvUserOldPassword = rootView.findViewById(id);
      if (ffvUserOldPassword == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      // Taken by cast between lookups: a root of another type throws ClassCastException after
      // space_bottom is found and before the two text views are checked.
      ResizeScrollViewInAdjustPan svChangePassword = (ResizeScrollViewInAdjustPan) rootView;

      id = R.id.tv_credit_card_removal_warning_description;
      AppCompatTextView tvCreditCardRemovalWarningDescription = rootView.findViewById(id);
      if (tvCreditCardRemovalWarningDescription == null) {
        break missingId;
      }

      id = R.id.tv_eu_sso;
      AppCompatTextView tvEuSso = rootView.findViewById(id);
      if (tvEuSso == null) {
        break missingId;
      }

      return new AlertDialogChangePasswordBinding((ResizeScrollViewInAdjustPan) rootView,
          clPassword, ffvUserNewPassword, ffvUserOldPassword, spaceBottom, svChangePassword,
          tvCreditCardRemovalWarningDescription, tvEuSso);
    }
    // Reached only by a break, with id holding the last id looked up, for example tv_eu_sso when
    // every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
