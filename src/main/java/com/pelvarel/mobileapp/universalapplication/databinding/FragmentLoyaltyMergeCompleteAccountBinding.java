/*
 * Holds typed references to the views of the fragment_loyalty_merge_complete_account layout:
 * buttons, two check boxes, form field views for zip code, date of birth, email, names and phone,
 * plus text and container views. The inflate methods inflate the layout and pass the root to bind,
 * while bind can also be called on a root that is already inflated. bind checks every required
 * view in a fixed order and throws a NullPointerException naming the first missing id. The
 * included app bar becomes a nested AppBarBinding. The only state is the set of references fixed
 * by the constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

/**
 * Instances come only from bind through the private constructor, so every field is non-null.
 */
public final class FragmentLoyaltyMergeCompleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCallCustomerService;

  @NonNull
  public final AppCompatButton buttonMergeCompleteAccount;

  @NonNull
  public final AppCompatCheckBox cbEmailNotificationFlx;

  @NonNull
  public final AppCompatCheckBox cbTermsCondition;

  @NonNull
  public final ConstraintLayout clBottomContent;

  /**
   * The form field fields use the widget classes imported from the validation package. bind casts
   * each found view to its exact class, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final MDYDateFormFieldView ffvDob;

  @NonNull
  public final TextFormFieldView ffvEmail;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  /**
   * A nested binding over the included app bar, giving access to its children instead of a plain
   * view.
   */
  @NonNull
  public final AppBarBinding includeAppBar;

  @NonNull
  public final LinearLayout llCompleteAccountSubheader;

  /**
   * Same instance as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout loyaltyMergeCompleteAccount;

  @NonNull
  public final ConstraintLayout loyaltyMergeCompleteAccountConstraintLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCallCustomerService;

  @NonNull
  public final AppCompatTextView tvCompleteAccountConfirmDetails;

  @NonNull
  public final AppCompatTextView tvCompleteAccountSubheader;

  @NonNull
  public final AppCompatTextView tvCompleteAccountTitle;

  @NonNull
  public final AppCompatTextView tvCreateAccountRequiredFields;

  @NonNull
  public final AppCompatTextView tvTermsConditionHeader;

  @NonNull
  public final AppCompatTextView tvTermsConditionMsg;

  /**
   * Only assigns references; bind has already rejected any null view before calling this.
   */
  private FragmentLoyaltyMergeCompleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCallCustomerService,
      @NonNull AppCompatButton buttonMergeCompleteAccount,
      @NonNull AppCompatCheckBox cbEmailNotificationFlx,
      @NonNull AppCompatCheckBox cbTermsCondition, @NonNull ConstraintLayout clBottomContent,
      @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull MDYDateFormFieldView ffvDob,
      @NonNull TextFormFieldView ffvEmail, @NonNull TextFormFieldView ffvFirstName,
      @NonNull TextFormFieldView ffvLastName, @NonNull PhoneFormFieldView ffvPhoneNumber,
      @NonNull AppBarBinding includeAppBar, @NonNull LinearLayout llCompleteAccountSubheader,
      @NonNull ConstraintLayout loyaltyMergeCompleteAccount,
      @NonNull ConstraintLayout loyaltyMergeCompleteAccountConstraintLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCallCustomerService,
      @NonNull AppCompatTextView tvCompleteAccountConfirmDetails,
      @NonNull AppCompatTextView tvCompleteAccountSubheader,
      @NonNull AppCompatTextView tvCompleteAccountTitle,
      @NonNull AppCompatTextView tvCreateAccountRequiredFields,
      @NonNull AppCompatTextView tvTermsConditionHeader,
      @NonNull AppCompatTextView tvTermsConditionMsg) {
    this.rootView = rootView;
    this.btnCallCustomerService = btnCallCustomerService;
    this.buttonMergeCompleteAccount = buttonMergeCompleteAccount;
    this.cbEmailNotificationFlx = cbEmailNotificationFlx;
    this.cbTermsCondition = cbTermsCondition;
    this.clBottomContent = clBottomContent;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvDob = ffvDob;
    this.ffvEmail = ffvEmail;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.includeAppBar = includeAppBar;
    this.llCompleteAccountSubheader = llCompleteAccountSubheader;
    this.loyaltyMergeCompleteAccount = loyaltyMergeCompleteAccount;
    this.loyaltyMergeCompleteAccountConstraintLayout = loyaltyMergeCompleteAccountConstraintLayout;
    this.scrollView = scrollView;
    this.tvCallCustomerService = tvCallCustomerService;
    this.tvCompleteAccountConfirmDetails = tvCompleteAccountConfirmDetails;
    this.tvCompleteAccountSubheader = tvCompleteAccountSubheader;
    this.tvCompleteAccountTitle = tvCompleteAccountTitle;
    this.tvCreateAccountRequiredFields = tvCreateAccountRequiredFields;
    this.tvTermsConditionHeader = tvTermsConditionHeader;
    this.tvTermsConditionMsg = tvTermsConditionMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentLoyaltyMergeCompleteAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMergeCompleteAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified universalapplication R. attachToRoot is always
    // false, so the layout's own root is returned, and any parent only supplies layout params.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_loyalty_merge_complete_account, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because it is cast without a check. A found view whose
   * type differs from its field's type fails with ClassCastException at its cast.
   */
  @NonNull
  public static FragmentLoyaltyMergeCompleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Falling through to the return means every view was present.
    missingId: {
      // Ids here come from two R classes. The imported one supplies this button, both check boxes
      // and the form fields, and the fully qualified universalapplication one supplies the rest.
      // findViewById compares only the integer, so each id must equal the value that the inflated
      // layout gave its view.
      id = R.id.btn_call_customer_service;
      AppCompatButton btnCallCustomerService = (AppCompatButton) rootView.findViewById(id);
      if (btnCallCustomerService == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.button_merge_complete_account;
      AppCompatButton buttonMergeCompleteAccount = (AppCompatButton) rootView.findViewById(id);
      if (buttonMergeCompleteAccount == null) {
        break missingId;
      }

      id = R.id.cb_email_notification_flx;
      AppCompatCheckBox cbEmailNotificationFlx = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbEmailNotificationFlx == null) {
        break missingId;
      }

      id = R.id.cb_terms_condition;
      AppCompatCheckBox cbTermsCondition = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = (ConstraintLayout) rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      // These four kinds of form field view are cast to their concrete classes. Declaring a
      // different view type for one of these ids in the layout throws ClassCastException here.
      id = R.id.ffv_address_zip;
      ZipCodeFormFieldView ffvAddressZip = (ZipCodeFormFieldView) rootView.findViewById(id);
      if (ffvAddressZip == null) {
        break missingId;
      }

      id = R.id.ffv_dob;
      MDYDateFormFieldView ffvDob = (MDYDateFormFieldView) rootView.findViewById(id);
      if (ffvDob == null) {
        break missingId;
      }

      id = R.id.ffv_email;
      TextFormFieldView ffvEmail = (TextFormFieldView) rootView.findViewById(id);
      if (ffvEmail == null) {
        break missingId;
      }

      id = R.id.ffv_first_name;
      TextFormFieldView ffvFirstName = (TextFormFieldView) rootView.findViewById(id);
      if (ffvFirstName == null) {
        break missingId;
      }

      id = R.id.ffv_last_name;
      TextFormFieldView ffvLastName = (TextFormFieldView) rootView.findViewById(id);
      if (ffvLastName == null) {
        break missingId;
      }

      id = R.id.ffv_phone_number;
      PhoneFormFieldView ffvPhoneNumber = (PhoneFormFieldView) rootView.findViewById(id);
      if (ffvPhoneNumber == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Called only after the null check, so AppBarBinding.bind always gets a non-null view.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_complete_account_subheader;
      LinearLayout llCompleteAccountSubheader = (LinearLayout) rootView.findViewById(id);
      if (llCompleteAccountSubheader == null) {
        break missingId;
      }

      // There is no lookup or null check because the root is itself this view, so the value can
      // never be null.
      ConstraintLayout loyaltyMergeCompleteAccount = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.loyalty_merge_complete_account_constraint_layout;
      ConstraintLayout loyaltyMergeCompleteAccountConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (loyaltyMergeCompleteAccountConstraintLayout == null) {
        break missingId;
      }

      // The id name is camelCase, unlike the snake_case ids around it. The lookup works on the
      // integer the R class holds, whatever the naming style.
      id = com.pelvarel.mobileapp.universalapplication.R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_call_customer_service;
      AppCompatTextView tvCallCustomerService = (AppCompatTextView) rootView.findViewById(id);
      if (tvCallCustomerService == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_complete_account_confirm_details;
      AppCompatTextView tvCompleteAccountConfirmDetails = (AppCompatTextView) rootView.findViewById(id);
      if (tvCompleteAccountConfirmDetails == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_complete_account_subheader;
      AppCompatTextView tvCompleteAccountSubheader = (AppCompatTextView) rootView.findViewById(id);
      if (tvCompleteAccountSubheader == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_complete_account_title;
      AppCompatTextView tvCompleteAccountTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCompleteAccountTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_create_account_required_fields;
      AppCompatTextView tvCreateAccountRequiredFields = (AppCompatTextView) rootView.findViewById(id);
      if (tvCreateAccountRequiredFields == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_terms_condition_header;
      AppCompatTextView tvTermsConditionHeader = (AppCompatTextView) rootView.findViewById(id);
      if (tvTermsConditionHeader == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_terms_condition_msg;
      AppCompatTextView tvTermsConditionMsg = (AppCompatTextView) rootView.findViewById(id);
      if (tvTermsConditionMsg == null) {
        break missingId;
      }

      // All required views are present at this point. Arguments follow the constructor's parameter
      // order, with the nested app bar binding passed instead of its raw view.
      return new FragmentLoyaltyMergeCompleteAccountBinding((ConstraintLayout) rootView,
          btnCallCustomerService, buttonMergeCompleteAccount, cbEmailNotificationFlx,
          cbTermsCondition, clBottomContent, ffvAddressZip, ffvDob, ffvEmail, ffvFirstName,
          ffvLastName, ffvPhoneNumber, binding_includeAppBar, llCompleteAccountSubheader,
          loyaltyMergeCompleteAccount, loyaltyMergeCompleteAccountConstraintLayout, scrollView,
          tvCallCustomerService, tvCompleteAccountConfirmDetails, tvCompleteAccountSubheader,
          tvCompleteAccountTitle, tvCreateAccountRequiredFields, tvTermsConditionHeader,
          tvTermsConditionMsg);
    }
    // Resolves the name through the root's own Resources, so an id from either R class is named as
    // long as those Resources know it. An unknown id makes getResourceName throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
