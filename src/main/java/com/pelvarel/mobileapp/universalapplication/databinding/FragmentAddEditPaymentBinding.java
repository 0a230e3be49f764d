/*
 * Wraps the inflated add/edit payment layout in a ViewBinding whose public final fields hold its
 * views, from the save button and default-payment checkbox to the card number, expiry and security
 * code fields. The inflate overloads inflate the layout and hand its root to bind. bind finds each
 * required view by id and throws on the first one missing; otherwise it builds the instance
 * through the private constructor. getRoot returns the same ConstraintLayout that bind received,
 * so callers can attach it wherever the screen's view is needed.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.CreditCardExpireDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads, and each
 * view field is set once and never changes.
 */
@SuppressWarnings("unused")
public final class FragmentAddEditPaymentBinding implements ViewBinding {
  /**
   * Root of the layout handed to bind and returned by getRoot; bind also stores this same object
   * in constraintLayoutParentFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSavePaymentMethod;

  @NonNull
  public final AppCompatCheckBox checkedBoxDefaultPayment;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutParentFragment;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentForm;

  @NonNull
  public final ConstraintLayout constraintLayoutSaveButton;

  @NonNull
  public final TextFormFieldView ffvCardNumber;

  @NonNull
  public final CreditCardExpireDateFormFieldView ffvCcExpirationDate;

  @NonNull
  public final TextFormFieldView ffvCcSecurityCode;

  @NonNull
  public final AppCompatImageButton imageButtonCardCapture;

  @NonNull
  public final ScrollView scrollViewForm;

  /**
   * Only stores the views; every lookup and null check has already happened in bind before this
   * runs.
   */
  private FragmentAddEditPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSavePaymentMethod,
      @NonNull AppCompatCheckBox checkedBoxDefaultPayment,
      @NonNull ConstraintLayout constraintLayoutParentFragment,
      @NonNull ConstraintLayout constraintLayoutPaymentForm,
      @NonNull ConstraintLayout constraintLayoutSaveButton,
      @NonNull TextFormFieldView ffvCardNumber,
      @NonNull CreditCardExpireDateFormFieldView ffvCcExpirationDate,
      @NonNull TextFormFieldView ffvCcSecurityCode,
      @NonNull AppCompatImageButton imageButtonCardCapture, @NonNull ScrollView scrollViewForm) {
    this.rootView = rootView;
    this.buttonSavePaymentMethod = buttonSavePaymentMethod;
    this.checkedBoxDefaultPayment = checkedBoxDefaultPayment;
    this.constraintLayoutParentFragment = constraintLayoutParentFragment;
    this.constraintLayoutPaymentForm = constraintLayoutPaymentForm;
    this.constraintLayoutSaveButton = constraintLayoutSaveButton;
    this.ffvCardNumber = ffvCardNumber;
    this.ffvCcExpirationDate = ffvCcExpirationDate;
    this.ffvCcSecurityCode = ffvCcSecurityCode;
    this.imageButtonCardCapture = imageButtonCardCapture;
    this.scrollViewForm = scrollViewForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the required views in a fixed order, assigning id before each lookup. When a lookup
   * returns null the labeled block is left, so the code after it sees the id of the first missing
   * view. For example, if the save button is found but checked_box_default_payment is not, id
   * still holds that checkbox id and the exception names it; later views are never searched.
   */
  @NonNull
  public static FragmentAddEditPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return, so reaching the lines after it always means
    // a lookup came back null.
    missingId: {
      id = R.id.button_save_payment_method;
      AppCompatButton buttonSavePaymentMethod = rootView.findViewById(id);
      if (buttonSavePaymentMethod == null) {
        break missingId;
      }

      id = R.id.checked_box_default_payment;
      AppCompatCheckBox checkedBoxDefaultPayment = rootView.findViewById(id);
      if (checkedBoxDefaultPayment == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step cannot hit the missing-id path; a root
      // of another type throws ClassCastException here instead.
      ConstraintLayout constraintLayoutParentFragment = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_payment_form;
      ConstraintLayout constraintLayoutPaymentForm = rootView.findViewById(id);
      if (constraintLayoutPaymentForm == null) {
        break missingId;
      }

      id = R.id.constraint_layout_save_button;
      ConstraintLayout constraintLayoutSaveButton = rootView.findViewById(id);
      if (constraintLayoutSaveButton == null) {
        break missingId;
      }

      // From here on the ids come from another package's generated R class rather than the
      // imported one, so these lookups match only views whose layout ids resolve to those values.
      id = com.footaction.footaction.R.id.ffv_card_number;
      TextFormFieldView ffvCardNumber = rootView.findViewById(id);
      if (ffvCardNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_cc_expiration_date;
      CreditCardExpireDateFormFieldView ffvCcExpirationDate = rootView.findViewById(id);
      if (ffvCcExpirationDate == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_cc_security_code;
      TextFormFieldView ffvCcSecurityCode = rootView.findViewById(id);
      if (ffvCcSecurityCode == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.image_button_card_capture;
      AppCompatImageButton imageButtonCardCapture = rootView.findViewById(id);
      if (imageButtonCardCapture == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.scroll_view_form;
      ScrollView scrollViewForm = rootView.findViewById(id);
      if (scrollViewForm == null) {
        break missingId;
      }

      return new FragmentAddEditPaymentBinding((ConstraintLayout) rootView, buttonSavePaymentMethod,
          checkedBoxDefaultPayment, constraintLayoutParentFragment, constraintLayoutPaymentForm,
          constraintLayoutSaveButton, ffvCardNumber, ffvCcExpirationDate, ffvCcSecurityCode,
          imageButtonCardCapture, scrollViewForm);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to the resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentAddEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false lets the parent supply layout params only; the root is then
   * added by hand when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentAddEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }
}
