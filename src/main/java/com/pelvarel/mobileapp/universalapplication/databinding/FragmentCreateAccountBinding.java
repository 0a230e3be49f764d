/*
 * Holds typed references to the views of the create-account layout, so screen code reads fields
 * instead of searching the view tree. An inflate overload turns the layout resource into views and
 * passes the root to bind. bind looks up each required view by ID in a fixed order and stops at
 * the first one it cannot find. The final fields are set once by the private constructor, so a
 * binding either has every field non-null or is never created. IDs come from two resource classes:
 * the imported R and the R qualified with this app's package.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner;
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

/**
 * Callers get instances only through inflate or bind. The layout root must be a ConstraintLayout,
 * because bind casts it without a check.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * The top view of the layout, and the same object stored in clCreateAccountMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatCheckBox cbPromotions;

  @NonNull
  public final AppCompatCheckBox cbTermsCondition;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clCreateAccount;

  @NonNull
  public final ConstraintLayout clCreateAccountMain;

  /**
   * A ConstraintLayout Group, so setting its visibility sets it on each view the Group references
   * in the layout, not on a view of its own.
   */
  @NonNull
  public final Group clgGender;

  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final TextFormFieldView ffvCountry;

  @NonNull
  public final MDYDateFormFieldView ffvDob;

  @NonNull
  public final TextFormFieldView ffvEmail;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final NewPasswordFormFieldView ffvPassword;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  @NonNull
  public final LinearLayout llCreateAccountFlxBottomSheet;

  @NonNull
  public final LinearLayout llCreateAccountFlxCardView;

  @NonNull
  public final LinearLayout llSignUpTextEntry;

  @NonNull
  public final LinearLayout llTermsConditions;

  @NonNull
  public final Space spacePasswordBottom;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerGender;

  @NonNull
  public final ScrollView svCreateAccount;

  @NonNull
  public final AppCompatTextView tvAlreadyHaveAccount;

  @NonNull
  public final AppCompatTextView tvCountrySelectionInfo;

  @NonNull
  public final AppCompatTextView tvCreateAccountTitle;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvSsoCreateAccountText;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  @NonNull
  public final AppCompatTextView tvViewCreateAccountRequiredFields;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   * The arguments are stored as given, with no checks of their own.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateAccount, @NonNull AppCompatButton btnSignIn,
      @NonNull AppCompatCheckBox cbPromotions, @NonNull AppCompatCheckBox cbTermsCondition,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clCreateAccount,
      @NonNull ConstraintLayout clCreateAccountMain, @NonNull Group clgGender,
      @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull TextFormFieldView ffvCountry,
      @NonNull MDYDateFormFieldView ffvDob, @NonNull TextFormFieldView ffvEmail,
      @NonNull TextFormFieldView ffvFirstName, @NonNull TextFormFieldView ffvLastName,
      @NonNull NewPasswordFormFieldView ffvPassword, @NonNull PhoneFormFieldView ffvPhoneNumber,
      @NonNull LinearLayout llCreateAccountFlxBottomSheet,
      @NonNull LinearLayout llCreateAccountFlxCardView, @NonNull LinearLayout llSignUpTextEntry,
      @NonNull LinearLayout llTermsConditions, @NonNull Space spacePasswordBottom,
      @NonNull ExtendedAppCompatSpinner spinnerGender, @NonNull ScrollView svCreateAccount,
      @NonNull AppCompatTextView tvAlreadyHaveAccount,
      @NonNull AppCompatTextView tvCountrySelectionInfo,
      @NonNull AppCompatTextView tvCreateAccountTitle, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvSsoCreateAccountText,
      @NonNull AppCompatTextView tvTermsCondition, @NonNull AppCompatTextView tvTermsOfUse,
      @NonNull AppCompatTextView tvViewCreateAccountRequiredFields) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.cbPromotions = cbPromotions;
    this.cbTermsCondition = cbTermsCondition;
    this.clBottomContent = clBottomContent;
    this.clCreateAccount = clCreateAccount;
    this.clCreateAccountMain = clCreateAccountMain;
    this.clgGender = clgGender;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvCountry = ffvCountry;
    this.ffvDob = ffvDob;
    this.ffvEmail = ffvEmail;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPassword = ffvPassword;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.llCreateAccountFlxBottomSheet = llCreateAccountFlxBottomSheet;
    this.llCreateAccountFlxCardView = llCreateAccountFlxCardView;
    this.llSignUpTextEntry = llSignUpTextEntry;
    this.llTermsConditions = llTermsConditions;
    this.spacePasswordBottom = spacePasswordBottom;
    this.spinnerGender = spinnerGender;
    this.svCreateAccount = svCreateAccount;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCountrySelectionInfo = tvCountrySelectionInfo;
    this.tvCreateAccountTitle = tvCreateAccountTitle;
    this.tvGender = tvGender;
    this.tvSsoCreateAccountText = tvSsoCreateAccountText;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvViewCreateAccountRequiredFields = tvViewCreateAccountRequiredFields;
  }

  /**
   * Returns the view passed to bind, which is also the top of the inflated tree when inflate was
   * used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must attach it.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of the parent's type for the root.
    // Passing false stops the inflater from attaching it, so bind always gets the layout's own
    // root and not the parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_create_account, parent, false);
    // Attaching is done here by hand. With attachToParent false the caller must add getRoot() to a
    // container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and builds the binding. It throws
   * NullPointerException naming the first missing ID. A view whose ID matches but whose class does
   * not makes the typed assignment throw ClassCastException.
   */
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found and the
    // error can name it.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor call and lands on
    // the throw below. A full pass returns from inside the block.
    missingId: {
      // Lookups run in field order, starting here, so when several views are missing only the
      // first one is reported.
      id = R.id.btn_create_account;
      AppCompatButton btnCreateAccount = rootView.findViewById(id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatButton btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.cb_promotions;
      AppCompatCheckBox cbPromotions = rootView.findViewById(id);
      if (cbPromotions == null) {
        break missingId;
      }

      id = R.id.cb_terms_condition;
      AppCompatCheckBox cbTermsCondition = rootView.findViewById(id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      // This ID, like a few below, comes from the R class qualified with this app's package, not
      // the imported one. The reference must name the class that declares the constant.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_create_account;
      ConstraintLayout clCreateAccount = rootView.findViewById(id);
      if (clCreateAccount == null) {
        break missingId;
      }

      // Not looked up: this field is the root itself. It is cast without a check, so a root of
      // another class throws ClassCastException here instead of giving a missing-ID error.
      ConstraintLayout clCreateAccountMain = (ConstraintLayout) rootView;

      id = R.id.clg_gender;
      Group clgGender = rootView.findViewById(id);
      if (clgGender == null) {
        break missingId;
      }

      // The form-field types come from the app's widgets package. The view with this ID must be a
      // ZipCodeFormFieldView or a subclass, or the assignment fails.
      id = R.id.ffv_address_zip;
      ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
      if (ffvAddressZip == null) {
        break missingId;
      }

      id = R.id.ffv_country;
      TextFormFieldView ffvCountry = rootView.findViewById(id);
      if (ffvCountry == null) {
        break missingId;
      }

      id = R.id.ffv_dob;
      MDYDateFormFieldView ffvDob = rootView.findViewById(id);
      if (ffvDob == null) {
        break missingId;
      }

      id = R.id.ffv_email;
      TextFormFieldView ffvEmail = rootView.findViewById(id);
      if (ffvEmail == null) {
        break missingId;
      }

      id = R.id.ffv_first_name;
      TextFormFieldView ffvFirstName = rootView.findViewById(id);
      if (ffvFirstName == null) {
        break missingId;
      }

      id = R.id.ffv_last_name;
      TextFormFieldView ffvLastName = rootView.findViewById(id);
      if (ffvLastName == null) {
        break missingId;
      }

      id = R.id.ffv_password;
      NewPasswordFormFieldView ffvPassword = rootView.findViewById(id);
      if (ffvPassword == null) {
        break missingId;
      }

      id = R.id.ffv_phone_number;
      PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
      if (ffvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_create_account_flx_bottom_sheet;
      LinearLayout llCreateAccountFlxBottomSheet = rootView.findViewById(id);
      if (llCreateAccountFlxBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_create_account_flx_card_view;
      LinearLayout llCreateAccountFlxCardView = rootView.findViewById(id);
      if (llCreateAccountFlxCardView == null) {
        break missingId;
      }

      id = R.id.ll_sign_up_text_entry;
      LinearLayout llSignUpTextEntry = rootView.findViewById(id);
      if (llSignUpTextEntry == null) {
        break missingId;
      }

      id = R.id.ll_terms_conditions;
      LinearLayout llTermsConditions = rootView.findViewById(id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.space_password_bottom;
      Space spacePasswordBottom = rootView.findViewById(id);
      if (spacePasswordBottom == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      ExtendedAppCompatSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.sv_create_account;
      ScrollView svCreateAccount = rootView.findViewById(id);
      if (svCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_already_have_account;
      AppCompatTextView tvAlreadyHaveAccount = rootView.findViewById(id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_country_selection_info;
      AppCompatTextView tvCountrySelectionInfo = rootView.findViewById(id);
      if (tvCountrySelectionInfo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_create_account_title;
      AppCompatTextView tvCreateAccountTitle = rootView.findViewById(id);
      if (tvCreateAccountTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_gender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_sso_create_account_text;
      AppCompatTextView tvSsoCreateAccountText = rootView.findViewById(id);
      if (tvSsoCreateAccountText == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      AppCompatTextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      AppCompatTextView tvTermsOfUse = rootView.findViewById(id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means all thirty looked-up views were found.
      id = R.id.tv_view_create_account_required_fields;
      AppCompatTextView tvViewCreateAccountRequiredFields = rootView.findViewById(id);
      if (tvViewCreateAccountRequiredFields == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once through clCreateAccountMain, so both
      // fields refer to the same view.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, btnCreateAccount,
          btnSignIn, cbPromotions, cbTermsCondition, clBottomContent, clCreateAccount,
          clCreateAccountMain, clgGender, ffvAddressZip, ffvCountry, ffvDob, ffvEmail, ffvFirstName,
          ffvLastName, ffvPassword, ffvPhoneNumber, llCreateAccountFlxBottomSheet,
          llCreateAccountFlxCardView, llSignUpTextEntry, llTermsConditions, spacePasswordBottom,
          spinnerGender, svCreateAccount, tvAlreadyHaveAccount, tvCountrySelectionInfo,
          tvCreateAccountTitle, tvGender, tvSsoCreateAccountText, tvTermsCondition, tvTermsOfUse,
          tvViewCreateAccountRequiredFields);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced. The message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
