/*
 * Binds the views of the ship-to-me layout to typed final fields, so callers reach each view
 * without looking it up again. A caller gets an instance in one of two ways: through either
 * inflate overload, both of which end in bind, or by passing an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed order. It builds the instance
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * that was absent. The instance holds nothing but these view references, and the root view is
 * stored twice, as rootView and as clShipToMeAction.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvarel.mobileapp.universalapplication.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; every field is
 * assigned once in the private constructor, so instances come only from bind.
 */
public final class LayoutShipToMeBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Root of the inflated layout and the value getRoot returns; bind also stores this same object
   * in clShipToMeAction.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Public final fields are set once and never reassigned, so a binding stays tied to the views of
   * the root it was built from; inflating again gives a new binding with new references.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddBillingAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddPayment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnChangeAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnChangeBillingAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnChangePayment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbBillingAddress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDefaultAddress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDefaultPayment;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * refer to one object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShipToMeAction;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references in the layout,
   * so each Group field below switches a set of views at once rather than one view at a time.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group clgHasDefaultAddress;

  @NonNull
  public final androidx.constraintlayout.widget.Group clgHasDefaultPayment;

  @NonNull
  public final androidx.constraintlayout.widget.Group clgNoBillingAddress;

  @NonNull
  public final androidx.constraintlayout.widget.Group clgNoDefaultAddress;

  @NonNull
  public final androidx.constraintlayout.widget.Group clgNoDefaultPayment;

  @NonNull
  public final androidx.constraintlayout.widget.Group clgSavedBillingAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCardTypeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBillingCityStateZip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBillingSameAsShipping;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBillingStreetAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBillingUserName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCityStateZip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCreditCardExp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCreditCardNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDefaultAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDefaultBilling;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDefaultPayment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoDefaultBillingAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStreetAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references and does no lookups.
   */
  private LayoutShipToMeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatButton btnAddAddress,
      @NonNull androidx.appcompat.widget.AppCompatButton btnAddBillingAddress,
      @NonNull androidx.appcompat.widget.AppCompatButton btnAddPayment,
      @NonNull androidx.appcompat.widget.AppCompatButton btnChangeAddress,
      @NonNull androidx.appcompat.widget.AppCompatButton btnChangeBillingAddress,
      @NonNull androidx.appcompat.widget.AppCompatButton btnChangePayment,
      @NonNull androidx.appcompat.widget.AppCompatCheckBox cbBillingAddress,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clDefaultAddress,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clDefaultPayment,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clShipToMeAction,
      @NonNull androidx.constraintlayout.widget.Group clgHasDefaultAddress,
      @NonNull androidx.constraintlayout.widget.Group clgHasDefaultPayment,
      @NonNull androidx.constraintlayout.widget.Group clgNoBillingAddress,
      @NonNull androidx.constraintlayout.widget.Group clgNoDefaultAddress,
      @NonNull androidx.constraintlayout.widget.Group clgNoDefaultPayment,
      @NonNull androidx.constraintlayout.widget.Group clgSavedBillingAddress,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivCardTypeIcon,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBillingCityStateZip,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBillingSameAsShipping,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBillingStreetAddress,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBillingUserName,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvCityStateZip,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvCreditCardExp,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvCreditCardNumber,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvDefaultAddress,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvDefaultBilling,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvDefaultPayment,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvNoDefaultBillingAddress,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressInfo,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressLabel,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentInfo,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentLabel,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvStreetAddress,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddBillingAddress = btnAddBillingAddress;
    this.btnAddPayment = btnAddPayment;
    this.btnChangeAddress = btnChangeAddress;
    this.btnChangeBillingAddress = btnChangeBillingAddress;
    this.btnChangePayment = btnChangePayment;
    this.cbBillingAddress = cbBillingAddress;
    this.clDefaultAddress = clDefaultAddress;
    this.clDefaultPayment = clDefaultPayment;
    this.clShipToMeAction = clShipToMeAction;
    this.clgHasDefaultAddress = clgHasDefaultAddress;
    this.clgHasDefaultPayment = clgHasDefaultPayment;
    this.clgNoBillingAddress = clgNoBillingAddress;
    this.clgNoDefaultAddress = clgNoDefaultAddress;
    this.clgNoDefaultPayment = clgNoDefaultPayment;
    this.clgSavedBillingAddress = clgSavedBillingAddress;
    this.ivCardTypeIcon = ivCardTypeIcon;
    this.tvBillingCityStateZip = tvBillingCityStateZip;
    this.tvBillingSameAsShipping = tvBillingSameAsShipping;
    this.tvBillingStreetAddress = tvBillingStreetAddress;
    this.tvBillingUserName = tvBillingUserName;
    this.tvCityStateZip = tvCityStateZip;
    this.tvCreditCardExp = tvCreditCardExp;
    this.tvCreditCardNumber = tvCreditCardNumber;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDefaultBilling = tvDefaultBilling;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvNoDefaultBillingAddress = tvNoDefaultBillingAddress;
    this.tvShipToMeAddressInfo = tvShipToMeAddressInfo;
    this.tvShipToMeAddressLabel = tvShipToMeAddressLabel;
    this.tvShipToMePaymentInfo = tvShipToMePaymentInfo;
    this.tvShipToMePaymentLabel = tvShipToMePaymentLabel;
    this.tvStreetAddress = tvStreetAddress;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the return type to ConstraintLayout through a covariant override of the ViewBinding
   * method, so callers need no cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static LayoutShipToMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from it even when
   * attachToParent is false; when attachToParent is true, parent must be non-null because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static LayoutShipToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below, so the returned
    // view is the layout's own root rather than the parent, which is what bind needs for its cast
    // and lookups.
    View root = inflater.inflate(R.layout.layout_ship_to_me, parent, false);
    // addView runs before bind, so if a required view is missing, the root is already attached
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, but rootView must itself be a
   * ConstraintLayout, or the casts for clShipToMeAction and the root field throw
   * ClassCastException. Each findViewById result is also cast to its field's type on assignment,
   * so a view of another class under a matching id fails the same way.
   */
  @NonNull
  public static LayoutShipToMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Every null lookup breaks out with id still holding the id just tried, while success returns
    // from inside the block, so the code after the block runs only on failure. For example, if
    // btn_add_address and btn_add_billing_address are found but btn_add_payment is not, id equals
    // R.id.btn_add_payment when the block is left, and that name appears in the message.
    missingId: {
      id = R.id.btn_add_address;
      androidx.appcompat.widget.AppCompatButton btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_add_billing_address;
      androidx.appcompat.widget.AppCompatButton btnAddBillingAddress = rootView.findViewById(id);
      if (btnAddBillingAddress == null) {
        break missingId;
      }

      id = R.id.btn_add_payment;
      androidx.appcompat.widget.AppCompatButton btnAddPayment = rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.btn_change_address;
      androidx.appcompat.widget.AppCompatButton btnChangeAddress = rootView.findViewById(id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_billing_address;
      androidx.appcompat.widget.AppCompatButton btnChangeBillingAddress = rootView.findViewById(id);
      if (btnChangeBillingAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_payment;
      androidx.appcompat.widget.AppCompatButton btnChangePayment = rootView.findViewById(id);
      if (btnChangePayment == null) {
        break missingId;
      }

      id = R.id.cb_billing_address;
      androidx.appcompat.widget.AppCompatCheckBox cbBillingAddress = rootView.findViewById(id);
      if (cbBillingAddress == null) {
        break missingId;
      }

      id = R.id.cl_default_address;
      androidx.constraintlayout.widget.ConstraintLayout clDefaultAddress = rootView.findViewById(id);
      if (clDefaultAddress == null) {
        break missingId;
      }

      id = R.id.cl_default_payment;
      androidx.constraintlayout.widget.ConstraintLayout clDefaultPayment = rootView.findViewById(id);
      if (clDefaultPayment == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by findViewById, so it needs no null check and
      // does not update id.
      androidx.constraintlayout.widget.ConstraintLayout clShipToMeAction = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.clg_has_default_address;
      androidx.constraintlayout.widget.Group clgHasDefaultAddress = rootView.findViewById(id);
      if (clgHasDefaultAddress == null) {
        break missingId;
      }

      id = R.id.clg_has_default_payment;
      androidx.constraintlayout.widget.Group clgHasDefaultPayment = rootView.findViewById(id);
      if (clgHasDefaultPayment == null) {
        break missingId;
      }

      id = R.id.clg_no_billing_address;
      androidx.constraintlayout.widget.Group clgNoBillingAddress = rootView.findViewById(id);
      if (clgNoBillingAddress == null) {
        break missingId;
      }

      id = R.id.clg_no_default_address;
      androidx.constraintlayout.widget.Group clgNoDefaultAddress = rootView.findViewById(id);
      if (clgNoDefaultAddress == null) {
        break missingId;
      }

      id = R.id.clg_no_default_payment;
      androidx.constraintlayout.widget.Group clgNoDefaultPayment = rootView.findViewById(id);
      if (clgNoDefaultPayment == null) {
        break missingId;
      }

      id = R.id.clg_saved_billing_address;
      androidx.constraintlayout.widget.Group clgSavedBillingAddress = rootView.findViewById(id);
      if (clgSavedBillingAddress == null) {
        break missingId;
      }

      // Some ids here and below come from the fully qualified R class rather than the imported
      // one; findViewById matches only the integer value, so each must equal the id that the
      // inflated layout gave that view.
      id = com.footaction.footaction.R.id.iv_card_type_icon;
      androidx.appcompat.widget.AppCompatImageView ivCardTypeIcon = rootView.findViewById(id);
      if (ivCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_billing_city_state_zip;
      androidx.appcompat.widget.AppCompatTextView tvBillingCityStateZip = rootView.findViewById(id);
      if (tvBillingCityStateZip == null) {
        break missingId;
      }

      id = R.id.tv_billing_same_as_shipping;
      androidx.appcompat.widget.AppCompatTextView tvBillingSameAsShipping = rootView.findViewById(id);
      if (tvBillingSameAsShipping == null) {
        break missingId;
      }

      id = R.id.tv_billing_street_address;
      androidx.appcompat.widget.AppCompatTextView tvBillingStreetAddress = rootView.findViewById(id);
      if (tvBillingStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_user_name;
      androidx.appcompat.widget.AppCompatTextView tvBillingUserName = rootView.findViewById(id);
      if (tvBillingUserName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_city_state_zip;
      androidx.appcompat.widget.AppCompatTextView tvCityStateZip = rootView.findViewById(id);
      if (tvCityStateZip == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_exp;
      androidx.appcompat.widget.AppCompatTextView tvCreditCardExp = rootView.findViewById(id);
      if (tvCreditCardExp == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_number;
      androidx.appcompat.widget.AppCompatTextView tvCreditCardNumber = rootView.findViewById(id);
      if (tvCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default_address;
      androidx.appcompat.widget.AppCompatTextView tvDefaultAddress = rootView.findViewById(id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_billing;
      androidx.appcompat.widget.AppCompatTextView tvDefaultBilling = rootView.findViewById(id);
      if (tvDefaultBilling == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_payment;
      androidx.appcompat.widget.AppCompatTextView tvDefaultPayment = rootView.findViewById(id);
      if (tvDefaultPayment == null) {
        break missingId;
      }

      id = R.id.tv_no_default_billing_address;
      androidx.appcompat.widget.AppCompatTextView tvNoDefaultBillingAddress = rootView.findViewById(id);
      if (tvNoDefaultBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_ship_to_me_address_info;
      androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressInfo = rootView.findViewById(id);
      if (tvShipToMeAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_ship_to_me_address_label;
      androidx.appcompat.widget.AppCompatTextView tvShipToMeAddressLabel = rootView.findViewById(id);
      if (tvShipToMeAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_ship_to_me_payment_info;
      androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentInfo = rootView.findViewById(id);
      if (tvShipToMePaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_ship_to_me_payment_label;
      androidx.appcompat.widget.AppCompatTextView tvShipToMePaymentLabel = rootView.findViewById(id);
      if (tvShipToMePaymentLabel == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_street_address;
      androidx.appcompat.widget.AppCompatTextView tvStreetAddress = rootView.findViewById(id);
      if (tvStreetAddress == null) {
        break missingId;
      }

      // Last lookup; the order of these checks decides only which id is reported when several are
      // absent, and has no effect on the result when all are found.
      id = R.id.tv_user_name;
      androidx.appcompat.widget.AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the arguments
      // must stay in the constructor's parameter order, because many share a type and a swap would
      // still compile.
      return new LayoutShipToMeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnAddAddress, btnAddBillingAddress, btnAddPayment, btnChangeAddress,
          btnChangeBillingAddress, btnChangePayment, cbBillingAddress, clDefaultAddress,
          clDefaultPayment, clShipToMeAction, clgHasDefaultAddress, clgHasDefaultPayment,
          clgNoBillingAddress, clgNoDefaultAddress, clgNoDefaultPayment, clgSavedBillingAddress,
          ivCardTypeIcon, tvBillingCityStateZip, tvBillingSameAsShipping, tvBillingStreetAddress,
          tvBillingUserName, tvCityStateZip, tvCreditCardExp, tvCreditCardNumber, tvDefaultAddress,
          tvDefaultBilling, tvDefaultPayment, tvNoDefaultBillingAddress, tvShipToMeAddressInfo,
          tvShipToMeAddressLabel, tvShipToMePaymentInfo, tvShipToMePaymentLabel, tvStreetAddress,
          tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view surfaces to callers as this NullPointerException; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
