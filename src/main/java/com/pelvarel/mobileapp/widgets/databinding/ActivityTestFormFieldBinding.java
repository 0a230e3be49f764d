/*
 * Binds the views of the activity_test_form_field layout to typed fields, so callers can reach
 * each form field, input layout, the title and the submit button without their own lookups. An
 * inflate overload builds the view tree from the layout and passes its root to bind. bind looks up
 * every required child by id and stops at the first one that is absent, naming its resource. When
 * all are found, it builds one instance that holds the root and all twenty-one children in final
 * fields. Callers then read the public fields and hand getRoot to whatever displays the screen.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;
import com.pelvarel.mobileapp.widgets.validation.CreditCardExpireDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ExistingPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.GiftCardFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTestFormFieldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ScrollView because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonSubmitForm;

  @NonNull
  public final CreditCardExpireDateFormFieldView ffvCcExpirationDate;

  @NonNull
  public final MDYDateFormFieldView ffvDob;

  /**
   * Unlike most ffv-prefixed fields, this holds a plain AppCompatEditText rather than one of the
   * form field view classes.
   */
  @NonNull
  public final AppCompatEditText ffvEditText;

  @NonNull
  public final TextFormFieldView ffvEndButton;

  @NonNull
  public final TextFormFieldView ffvEndButtonImage;

  @NonNull
  public final TextFormFieldView ffvEndButtonXml;

  /**
   * The code and pin fields share the GiftCardFormFieldView type but are found under separate ids,
   * so each can be missing on its own.
   */
  @NonNull
  public final GiftCardFormFieldView ffvGiftCardCode;

  @NonNull
  public final GiftCardFormFieldView ffvGiftCardPin;

  @NonNull
  public final ExistingPasswordFormFieldView ffvPasswordNormalExisting;

  @NonNull
  public final NewPasswordFormFieldView ffvPasswordNormalNew;

  @NonNull
  public final PhoneFormFieldView ffvPhone;

  /**
   * bind looks up the edit texts and their layouts independently by id. Nothing here checks that
   * edit text 1 actually sits inside layout 1.
   */
  @NonNull
  public final TextInputEditText ffvTextInputEditText1;

  @NonNull
  public final TextInputEditText ffvTextInputEditText2;

  @NonNull
  public final TextInputLayout ffvTextInputLayout1;

  @NonNull
  public final TextInputLayout ffvTextInputLayout2;

  @NonNull
  public final TextFormFieldView ffvTextView;

  @NonNull
  public final TextFormFieldView ffvTextViewOptional;

  @NonNull
  public final TextFormFieldView ffvTextViewRequired;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. So no field of a
   * constructed instance is ever null.
   */
  private ActivityTestFormFieldBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonSubmitForm,
      @NonNull CreditCardExpireDateFormFieldView ffvCcExpirationDate,
      @NonNull MDYDateFormFieldView ffvDob, @NonNull AppCompatEditText ffvEditText,
      @NonNull TextFormFieldView ffvEndButton, @NonNull TextFormFieldView ffvEndButtonImage,
      @NonNull TextFormFieldView ffvEndButtonXml,
      @NonNull GiftCardFormFieldView ffvGiftCardCode,
      @NonNull GiftCardFormFieldView ffvGiftCardPin,
      @NonNull ExistingPasswordFormFieldView ffvPasswordNormalExisting,
      @NonNull NewPasswordFormFieldView ffvPasswordNormalNew, @NonNull PhoneFormFieldView ffvPhone,
      @NonNull TextInputEditText ffvTextInputEditText1,
      @NonNull TextInputEditText ffvTextInputEditText2,
      @NonNull TextInputLayout ffvTextInputLayout1, @NonNull TextInputLayout ffvTextInputLayout2,
      @NonNull TextFormFieldView ffvTextView, @NonNull TextFormFieldView ffvTextViewOptional,
      @NonNull TextFormFieldView ffvTextViewRequired, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.buttonSubmitForm = buttonSubmitForm;
    this.ffvCcExpirationDate = ffvCcExpirationDate;
    this.ffvDob = ffvDob;
    this.ffvEditText = ffvEditText;
    this.ffvEndButton = ffvEndButton;
    this.ffvEndButtonImage = ffvEndButtonImage;
    this.ffvEndButtonXml = ffvEndButtonXml;
    this.ffvGiftCardCode = ffvGiftCardCode;
    this.ffvGiftCardPin = ffvGiftCardPin;
    this.ffvPasswordNormalExisting = ffvPasswordNormalExisting;
    this.ffvPasswordNormalNew = ffvPasswordNormalNew;
    this.ffvPhone = ffvPhone;
    this.ffvTextInputEditText1 = ffvTextInputEditText1;
    this.ffvTextInputEditText2 = ffvTextInputEditText2;
    this.ffvTextInputLayout1 = ffvTextInputLayout1;
    this.ffvTextInputLayout2 = ffvTextInputLayout2;
    this.ffvTextView = ffvTextView;
    this.ffvTextViewOptional = ffvTextViewOptional;
    this.ffvTextViewRequired = ffvTextViewRequired;
    this.llContent = llContent;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * Returns the same ScrollView that bind received, which is the view to add to a window or
   * parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to take layout params from, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTestFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view. The add happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_test_form_field, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView and must contain every id below. Otherwise the call fails,
   * either with a NullPointerException naming the first missing id or with a ClassCastException at
   * the final cast.
   */
  @NonNull
  public static ActivityTestFormFieldBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the lookup that failed.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error path
    // after it.
    missingId: {
      // Lookups run in this fixed order, and that order decides which id is reported. For example,
      // if both button_submit_form and ffv_dob are absent, only button_submit_form appears in the
      // exception.
      id = R.id.button_submit_form;
      AppCompatButton buttonSubmitForm = rootView.findViewById(id);
      if (buttonSubmitForm == null) {
        break missingId;
      }

      id = R.id.ffv_cc_expiration_date;
      CreditCardExpireDateFormFieldView ffvCcExpirationDate = rootView.findViewById(id);
      if (ffvCcExpirationDate == null) {
        break missingId;
      }

      id = R.id.ffv_dob;
      MDYDateFormFieldView ffvDob = rootView.findViewById(id);
      if (ffvDob == null) {
        break missingId;
      }

      id = R.id.ffv_edit_text;
      AppCompatEditText ffvEditText = rootView.findViewById(id);
      if (ffvEditText == null) {
        break missingId;
      }

      id = R.id.ffv_end_button;
      TextFormFieldView ffvEndButton = rootView.findViewById(id);
      if (ffvEndButton == null) {
        break missingId;
      }

      id = R.id.ffv_end_button_image;
      TextFormFieldView ffvEndButtonImage = rootView.findViewById(id);
      if (ffvEndButtonImage == null) {
        break missingId;
      }

      id = R.id.ffv_end_button_xml;
      TextFormFieldView ffvEndButtonXml = rootView.findViewById(id);
      if (ffvEndButtonXml == null) {
        break missingId;
      }

      id = R.id.ffv_gift_card_code;
      GiftCardFormFieldView ffvGiftCardCode = rootView.findViewById(id);
      if (ffvGiftCardCode == null) {
        break missingId;
      }

      id = R.id.ffv_gift_card_pin;
      GiftCardFormFieldView ffvGiftCardPin = rootView.findViewById(id);
      if (ffvGiftCardPin == null) {
        break missingId;
      }

      id = R.id.ffv_password_normal_existing;
      ExistingPasswordFormFieldView ffvPasswordNormalExisting = rootView.findViewById(id);
      if (ffvPasswordNormalExisting == null) {
        break missingId;
      }

      id = R.id.ffv_password_normal_new;
      NewPasswordFormFieldView ffvPasswordNormalNew = rootView.findViewById(id);
      if (ffvPasswordNormalNew == null) {
        break missingId;
      }

      id = R.id.ffv_phone;
      PhoneFormFieldView ffvPhone = rootView.findViewById(id);
      if (ffvPhone == null) {
        break missingId;
      }

      id = R.id.ffv_text_input_edit_text_1;
      TextInputEditText ffvTextInputEditText1 = rootView.findViewById(id);
      if (ffvTextInputEditText1 == null) {
        break missingId;
      }

      id = R.id.ffv_text_input_edit_text_2;
      TextInputEditText ffvTextInputEditText2 = rootView.findViewById(id);
      if (ffvTextInputEditText2 == null) {
        break missingId;
      }

      id = R.id.ffv_text_input_layout_1;
      TextInputLayout ffvTextInputLayout1 = rootView.findViewById(id);
      if (ffvTextInputLayout1 == null) {
        break missingId;
      }

      id = R.id.ffv_text_input_layout_2;
      TextInputLayout ffvTextInputLayout2 = rootView.findViewById(id);
      if (ffvTextInputLayout2 == null) {
        break missingId;
      }

      id = R.id.ffv_text_view;
      TextFormFieldView ffvTextView = rootView.findViewById(id);
      if (ffvTextView == null) {
        break missingId;
      }

      id = R.id.ffv_text_view_optional;
      TextFormFieldView ffvTextViewOptional = rootView.findViewById(id);
      if (ffvTextViewOptional == null) {
        break missingId;
      }

      id = R.id.ffv_text_view_required;
      TextFormFieldView ffvTextViewRequired = rootView.findViewById(id);
      if (ffvTextViewRequired == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityTestFormFieldBinding((ScrollView) rootView, buttonSubmitForm,
          ffvCcExpirationDate, ffvDob, ffvEditText, ffvEndButton, ffvEndButtonImage, ffvEndButtonXml,
          ffvGiftCardCode, ffvGiftCardPin, ffvPasswordNormalExisting, ffvPasswordNormalNew,
          ffvPhone, ffvTextInputEditText1, ffvTextInputEditText2, ffvTextInputLayout1,
          ffvTextInputLayout2, ffvTextView, ffvTextViewOptional, ffvTextViewRequired, llContent,
          tvScreenTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // shows which view is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
