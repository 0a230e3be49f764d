/*
 * Binds the edit-profile form layout to typed fields. inflate produces a detached view tree and
 * hands its root to bind. bind resolves each child by id in a fixed order and stores it in a final
 * field, while getRoot exposes the root ConstraintLayout. The form views are custom types for
 * text, zip code, phone and month-day-year date entry, placed inside a custom scroll view. A null
 * lookup stops the sequence and throws with that id's resource name, so bind never returns a
 * partly filled binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ResizeScrollViewInAdjustPan;
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, so unlike clEditProfileMain it is a separate layout nested inside
   * the root.
   */
  @NonNull
  public final ConstraintLayout clEditProfile;

  /**
   * bind assigns the root view itself here, so this field and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clEditProfileMain;

  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  @NonNull
  public final MDYDateFormFieldView ffvUserDateOfBirth;

  @NonNull
  public final TextFormFieldView ffvUserEmail;

  @NonNull
  public final TextFormFieldView ffvUserFullName;

  @NonNull
  public final TextFormFieldView ffvUserPassword;

  /**
   * Typed as the custom scroll view class. If the layout declares another class at this id, the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ResizeScrollViewInAdjustPan svEditProfile;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditProfile, @NonNull ConstraintLayout clEditProfileMain,
      @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull PhoneFormFieldView ffvPhoneNumber,
      @NonNull MDYDateFormFieldView ffvUserDateOfBirth, @NonNull TextFormFieldView ffvUserEmail,
      @NonNull TextFormFieldView ffvUserFullName, @NonNull TextFormFieldView ffvUserPassword,
      @NonNull ResizeScrollViewInAdjustPan svEditProfile, @NonNull AppCompatTextView tvUserInfo) {
    this.rootView = rootView;
    this.clEditProfile = clEditProfile;
    this.clEditProfileMain = clEditProfileMain;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.ffvUserDateOfBirth = ffvUserDateOfBirth;
    this.ffvUserEmail = ffvUserEmail;
    this.ffvUserFullName = ffvUserFullName;
    this.ffvUserPassword = ffvUserPassword;
    this.svEditProfile = svEditProfile;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind requires.
    // When parent is non-null it still provides layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent, the error names the earliest
      // one in this sequence. For example, if both are missing, cl_edit_profile is reported before
      // sv_edit_profile.
      id = R.id.cl_edit_profile;
      ConstraintLayout clEditProfile = rootView.findViewById(id);
      if (clEditProfile == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      ConstraintLayout clEditProfileMain = (ConstraintLayout) rootView;

      // This id and the phone-number id are read from a different R class than the rest. The
      // lookup succeeds only if that class's value equals the id used in the inflated layout;
      // otherwise the view is treated as missing.
      id = com.footaction.footaction.R.id.ffv_address_zip;
      ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
      if (ffvAddressZip == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_phone_number;
      PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
      if (ffvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ffv_user_date_of_birth;
      MDYDateFormFieldView ffvUserDateOfBirth = rootView.findViewById(id);
      if (ffvUserDateOfBirth == null) {
        break missingId;
      }

      id = R.id.ffv_user_email;
      TextFormFieldView ffvUserEmail = rootView.findViewById(id);
      if (ffvUserEmail == null) {
        break missingId;
      }

      id = R.id.ffv_user_full_name;
      TextFormFieldView ffvUserFullName = rootView.findViewById(id);
      if (ffvUserFullName == null) {
        break missingId;
      }

      id = R.id.ffv_user_password;
      TextFormFieldView ffvUserPassword = rootView.findViewById(id);
      if (ffvUserPassword == null) {
        break missingId;
      }

      id = R.id.sv_edit_profile;
      ResizeScrollViewInAdjustPan svEditProfile = rootView.findViewById(id);
      if (svEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      AppCompatTextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((ConstraintLayout) rootView, clEditProfile,
          clEditProfileMain, ffvAddressZip, ffvPhoneNumber, ffvUserDateOfBirth, ffvUserEmail,
          ffvUserFullName, ffvUserPassword, svEditProfile, tvUserInfo);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
