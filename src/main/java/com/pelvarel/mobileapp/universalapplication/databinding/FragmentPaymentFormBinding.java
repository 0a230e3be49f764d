/*
 * Holds a typed, non-null reference to each required view of the fragment_payment_form layout, so
 * callers can reach those views without repeated lookups. The two inflate methods turn the layout
 * resource into a view tree and pass it to bind, which is the only path to the private
 * constructor. bind walks the tree once and finds each required view by id in a fixed order. It
 * wraps the two included sub-layouts in their own binding objects, then either builds the instance
 * or throws, naming the first id it could not find. Every field is final, so an instance always
 * refers to the same views, and a new tree needs a new bind call.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner;
import com.pelvarel.mobileapp.widgets.validation.CreditCardExpireDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding through getRoot, backed by the rootView field. Instances come only from
 * the static factories below, because the constructor is private.
 */
public final class FragmentPaymentFormBinding implements ViewBinding {
  /**
   * A ConstraintLayout Barrier positions itself against the outermost edge of the views it
   * references. Views constrained to it therefore shift when those referenced views change size or
   * visibility.
   */
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final AppCompatImageButton btnBuyWithGpay;

  @NonNull
  public final AppCompatImageButton btnClearPay;

  @NonNull
  public final AppCompatButton btnContinueKlarnaClearpaySofortForm;

  @NonNull
  public final AppCompatButton btnContinuePaymentForm;

  @NonNull
  public final AppCompatImageButton btnContinuePaypalForm;

  @NonNull
  public final AppCompatButton btnCredit;

  @NonNull
  public final AppCompatImageButton btnGooglePay;

  @NonNull
  public final AppCompatImageButton btnIdealPay;

  @NonNull
  public final AppCompatImageButton btnKlarnaPay;

  @NonNull
  public final AppCompatImageButton btnPaypal;

  @NonNull
  public final AppCompatImageButton btnSofort;

  @NonNull
  public final AppCompatCheckBox checkboxApoFpo;

  @NonNull
  public final AppCompatCheckBox checkedBoxSameAsShipping;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references. groupCreditPayment, groupKlarnaPayment and groupPaymentAddress below work the same
   * way.
   */
  @NonNull
  public final Group clgState;

  /**
   * This field is not looked up by id. bind stores the root view itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutParentFragment;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentForm;

  @NonNull
  public final ConstraintLayout constraintLayoutRegionCity;

  @NonNull
  public final ConstraintLayout constraintLayoutSaveButton;

  /**
   * Fields from ffvAddressCity through ffvPostalAddress are typed by the widgets.validation
   * classes. Each holds exactly the view found for its ffv_ id, with no wrapper around it.
   */
  @NonNull
  public final TextFormFieldView ffvAddressCity;

  @NonNull
  public final TextFormFieldView ffvAddressTwo;

  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final TextFormFieldView ffvCardNumber;

  @NonNull
  public final CreditCardExpireDateFormFieldView ffvCcExpirationDate;

  @NonNull
  public final TextFormFieldView ffvCcSecurityCode;

  @NonNull
  public final TextFormFieldView ffvCompanyInfo;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  @NonNull
  public final TextFormFieldView ffvPostalAddress;

  @NonNull
  public final Group groupCreditPayment;

  @NonNull
  public final Group groupKlarnaPayment;

  @NonNull
  public final Group groupPaymentAddress;

  @NonNull
  public final AppCompatImageButton imageButtonCardCapture;

  /**
   * Holds a binding for the included sub-layout, not the view itself. bind passes the view found
   * under include_clear_pay_payments to CardViewClearPayPaymentsBinding.bind, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final CardViewClearPayPaymentsBinding includeClearPayPayments;

  /**
   * The id for this FlexboxLayout resolves through this module's R class, unlike the ids of most
   * fields here.
   */
  @NonNull
  public final FlexboxLayout llPaymentMethods;

  /**
   * The four spinners are only stored by this class. Adapters, selections and listeners must be
   * set by whoever uses the binding.
   */
  @NonNull
  public final ExtendedAppCompatSpinner spinnerCity;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerCountry;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerIdealIssuers;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerState;

  @NonNull
  public final ScrollView svCreditCard;

  @NonNull
  public final AppCompatTextView textViewRegion;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvPayWithKlarna;

  @NonNull
  public final AppCompatTextView tvPaymentFormBillingAddress;

  @NonNull
  public final AppCompatTextView tvPaymentMethodDescription;

  @NonNull
  public final AppCompatTextView tvPaymentMethods;

  @NonNull
  public final AppCompatTextView tvPaypalEmail;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Follows the same pattern as includeClearPayPayments: the field holds a
   * CardViewKlarnaPaymentsBinding built from the view with id view_klarna_payments.
   */
  @NonNull
  public final CardViewKlarnaPaymentsBinding viewKlarnaPayments;

  /**
   * The constructor is private so that every instance passes through bind, which checks each
   * argument for null first. The parameter order must match the argument order in bind's return
   * statement exactly. Many parameters share a type, so swapping two of them would still compile
   * but bind the wrong views.
   */
  private FragmentPaymentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull AppCompatImageButton btnBuyWithGpay,
      @NonNull AppCompatImageButton btnClearPay,
      @NonNull AppCompatButton btnContinueKlarnaClearpaySofortForm,
      @NonNull AppCompatButton btnContinuePaymentForm,
      @NonNull AppCompatImageButton btnContinuePaypalForm, @NonNull AppCompatButton btnCredit,
      @NonNull AppCompatImageButton btnGooglePay, @NonNull AppCompatImageButton btnIdealPay,
      @NonNull AppCompatImageButton btnKlarnaPay, @NonNull AppCompatImageButton btnPaypal,
      @NonNull AppCompatImageButton btnSofort, @NonNull AppCompatCheckBox checkboxApoFpo,
      @NonNull AppCompatCheckBox checkedBoxSameAsShipping, @NonNull Group clgState,
      @NonNull ConstraintLayout constraintLayoutParentFragment,
      @NonNull ConstraintLayout constraintLayoutPaymentForm,
      @NonNull ConstraintLayout constraintLayoutRegionCity,
      @NonNull ConstraintLayout constraintLayoutSaveButton, @NonNull TextFormFieldView ffvAddressCity,
      @NonNull TextFormFieldView ffvAddressTwo, @NonNull ZipCodeFormFieldView ffvAddressZip,
      @NonNull TextFormFieldView ffvCardNumber,
      @NonNull CreditCardExpireDateFormFieldView ffvCcExpirationDate,
      @NonNull TextFormFieldView ffvCcSecurityCode, @NonNull TextFormFieldView ffvCompanyInfo,
      @NonNull TextFormFieldView ffvFirstName, @NonNull TextFormFieldView ffvLastName,
      @NonNull PhoneFormFieldView ffvPhoneNumber, @NonNull TextFormFieldView ffvPostalAddress,
      @NonNull Group groupCreditPayment, @NonNull Group groupKlarnaPayment,
      @NonNull Group groupPaymentAddress, @NonNull AppCompatImageButton imageButtonCardCapture,
      @NonNull CardViewClearPayPaymentsBinding includeClearPayPayments,
      @NonNull FlexboxLayout llPaymentMethods, @NonNull ExtendedAppCompatSpinner spinnerCity,
      @NonNull ExtendedAppCompatSpinner spinnerCountry,
      @NonNull ExtendedAppCompatSpinner spinnerIdealIssuers,
      @NonNull ExtendedAppCompatSpinner spinnerState, @NonNull ScrollView svCreditCard,
      @NonNull AppCompatTextView textViewRegion, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvPayWithKlarna,
      @NonNull AppCompatTextView tvPaymentFormBillingAddress,
      @NonNull AppCompatTextView tvPaymentMethodDescription,
      @NonNull AppCompatTextView tvPaymentMethods, @NonNull AppCompatTextView tvPaypalEmail,
      @NonNull AppCompatTextView tvState,
      @NonNull CardViewKlarnaPaymentsBinding viewKlarnaPayments) {
    this.rootView = rootView;
    // These are plain one-to-one copies; no view is changed, so binding has no side effect on the
    // tree.
    this.barrierPayment = barrierPayment;
    this.btnBuyWithGpay = btnBuyWithGpay;
    this.btnClearPay = btnClearPay;
    this.btnContinueKlarnaClearpaySofortForm = btnContinueKlarnaClearpaySofortForm;
    this.btnContinuePaymentForm = btnContinuePaymentForm;
    this.btnContinuePaypalForm = btnContinuePaypalForm;
    this.btnCredit = btnCredit;
    this.btnGooglePay = btnGooglePay;
    this.btnIdealPay = btnIdealPay;
    this.btnKlarnaPay = btnKlarnaPay;
    this.btnPaypal = btnPaypal;
    this.btnSofort = btnSofort;
    this.checkboxApoFpo = checkboxApoFpo;
    this.checkedBoxSameAsShipping = checkedBoxSameAsShipping;
    this.clgState = clgState;
    // Receives the same object as rootView (see bind), so the two fields alias one another.
    this.constraintLayoutParentFragment = constraintLayoutParentFragment;
    this.constraintLayoutPaymentForm = constraintLayoutPaymentForm;
    this.constraintLayoutRegionCity = constraintLayoutRegionCity;
    this.constraintLayoutSaveButton = constraintLayoutSaveButton;
    this.ffvAddressCity = ffvAddressCity;
    this.ffvAddressTwo = ffvAddressTwo;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvCardNumber = ffvCardNumber;
    this.ffvCcExpirationDate = ffvCcExpirationDate;
    this.ffvCcSecurityCode = ffvCcSecurityCode;
    this.ffvCompanyInfo = ffvCompanyInfo;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.ffvPostalAddress = ffvPostalAddress;
    this.groupCreditPayment = groupCreditPayment;
    this.groupKlarnaPayment = groupKlarnaPayment;
    this.groupPaymentAddress = groupPaymentAddress;
    this.imageButtonCardCapture = imageButtonCardCapture;
    // Stores the nested binding, whose own fields give access to the included layout's children.
    this.includeClearPayPayments = includeClearPayPayments;
    this.llPaymentMethods = llPaymentMethods;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerIdealIssuers = spinnerIdealIssuers;
    this.spinnerState = spinnerState;
    this.svCreditCard = svCreditCard;
    this.textViewRegion = textViewRegion;
    this.tvCountry = tvCountry;
    this.tvPayWithKlarna = tvPayWithKlarna;
    this.tvPaymentFormBillingAddress = tvPaymentFormBillingAddress;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvPaypalEmail = tvPaypalEmail;
    this.tvState = tvState;
    this.viewKlarnaPayments = viewKlarnaPayments;
  }

  /**
   * Returns the top of the tree in which every field was found. Its type is ConstraintLayout
   * because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods that read it, which is fine in Java. It is assigned in the
   * constructor before any instance method can run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams. The caller must attach the returned root itself if needed.
   */
  @NonNull
  public static FragmentPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so root stays the inflated
    // layout's top view. With true, LayoutInflater would return the parent instead, and bind would
    // then search from, and cast, the parent.
    View root = inflater.inflate(R.layout.fragment_payment_form, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the LayoutParams generated
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its top view is a ConstraintLayout holding
   * every required id. Otherwise it throws NullPointerException for a missing id, or
   * ClassCastException for a view or root of the wrong type.
   */
  @NonNull
  public static FragmentPaymentFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code. id is set before each findViewById, so after a break it still holds the id that
    // was not found. Example: if btn_paypal is absent, the first ten lookups succeed. Then id
    // equals the btn_paypal id when break runs, and the message names that resource.
    missingId: {
      // This id and several others come from this module's R class, while most come from another
      // package's R class. Both must resolve to ids present in the inflated tree, or the lookup
      // returns null.
      id = R.id.barrier_payment;
      // findViewById checks rootView itself and then its descendants. Its generic return type
      // makes this assignment a cast, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      Barrier barrierPayment = rootView.findViewById(id);
      if (barrierPayment == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. That order decides which missing view is
      // reported when several are absent, since only the first is named.
      id = com.footaction.footaction.R.id.btn_buy_with_gpay;
      AppCompatImageButton btnBuyWithGpay = rootView.findViewById(id);
      if (btnBuyWithGpay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_clear_pay;
      AppCompatImageButton btnClearPay = rootView.findViewById(id);
      if (btnClearPay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_continue_klarna_clearpay_sofort_form;
      AppCompatButton btnContinueKlarnaClearpaySofortForm = rootView.findViewById(id);
      if (btnContinueKlarnaClearpaySofortForm == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_continue_payment_form;
      AppCompatButton btnContinuePaymentForm = rootView.findViewById(id);
      if (btnContinuePaymentForm == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_continue_paypal_form;
      AppCompatImageButton btnContinuePaypalForm = rootView.findViewById(id);
      if (btnContinuePaypalForm == null) {
        break missingId;
      }

      // Typed AppCompatButton, unlike most btn_ ids, which are image buttons; the view with this
      // id in the layout must be of that class.
      id = com.footaction.footaction.R.id.btn_credit;
      AppCompatButton btnCredit = rootView.findViewById(id);
      if (btnCredit == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_google_pay;
      AppCompatImageButton btnGooglePay = rootView.findViewById(id);
      if (btnGooglePay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_ideal_pay;
      AppCompatImageButton btnIdealPay = rootView.findViewById(id);
      if (btnIdealPay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_klarna_pay;
      AppCompatImageButton btnKlarnaPay = rootView.findViewById(id);
      if (btnKlarnaPay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_paypal;
      AppCompatImageButton btnPaypal = rootView.findViewById(id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_sofort;
      AppCompatImageButton btnSofort = rootView.findViewById(id);
      if (btnSofort == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.checkbox_apo_fpo;
      AppCompatCheckBox checkboxApoFpo = rootView.findViewById(id);
      if (checkboxApoFpo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.checked_box_same_as_shipping;
      AppCompatCheckBox checkedBoxSameAsShipping = rootView.findViewById(id);
      if (checkedBoxSameAsShipping == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.clg_state;
      Group clgState = rootView.findViewById(id);
      if (clgState == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field. The cast throws
      // ClassCastException when the root is not a ConstraintLayout. It runs only after the fifteen
      // lookups above succeed, so a missing earlier view is reported first.
      ConstraintLayout constraintLayoutParentFragment = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_payment_form;
      ConstraintLayout constraintLayoutPaymentForm = rootView.findViewById(id);
      if (constraintLayoutPaymentForm == null) {
        break missingId;
      }

      id = R.id.constraint_layout_region_city;
      ConstraintLayout constraintLayoutRegionCity = rootView.findViewById(id);
      if (constraintLayoutRegionCity == null) {
        break missingId;
      }

      id = R.id.constraint_layout_save_button;
      ConstraintLayout constraintLayoutSaveButton = rootView.findViewById(id);
      if (constraintLayoutSaveButton == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_address_city;
      TextFormFieldView ffvAddressCity = rootView.findViewById(id);
      if (ffvAddressCity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_address_two;
      TextFormFieldView ffvAddressTwo = rootView.findViewById(id);
      if (ffvAddressTwo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_address_zip;
      // Typed ZipCodeFormFieldView, not TextFormFieldView, so the view found for ffv_address_zip
      // must be that class or a subclass.
      ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
      if (ffvAddressZip == null) {
        break missingId;
      }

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

      id = com.footaction.footaction.R.id.ffv_company_info;
      TextFormFieldView ffvCompanyInfo = rootView.findViewById(id);
      if (ffvCompanyInfo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_first_name;
      TextFormFieldView ffvFirstName = rootView.findViewById(id);
      if (ffvFirstName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_last_name;
      TextFormFieldView ffvLastName = rootView.findViewById(id);
      if (ffvLastName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_phone_number;
      PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
      if (ffvPhoneNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_postal_address;
      TextFormFieldView ffvPostalAddress = rootView.findViewById(id);
      if (ffvPostalAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.group_credit_payment;
      Group groupCreditPayment = rootView.findViewById(id);
      if (groupCreditPayment == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.group_klarna_payment;
      Group groupKlarnaPayment = rootView.findViewById(id);
      if (groupKlarnaPayment == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.group_payment_address;
      Group groupPaymentAddress = rootView.findViewById(id);
      if (groupPaymentAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.image_button_card_capture;
      AppCompatImageButton imageButtonCardCapture = rootView.findViewById(id);
      if (imageButtonCardCapture == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.include_clear_pay_payments;
      // Fetched as a plain View, because only the included layout's children get typed fields. If
      // the include tag sets an id, that id replaces the id of the included layout's top view, and
      // this lookup finds that top view.
      View includeClearPayPayments = rootView.findViewById(id);
      if (includeClearPayPayments == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so its bind runs before
      // views later in the order are checked.
      CardViewClearPayPaymentsBinding binding_includeClearPayPayments = CardViewClearPayPaymentsBinding.bind(includeClearPayPayments);

      // Like barrier_payment and the three inner ConstraintLayouts, this id resolves through this
      // module's R class.
      id = R.id.ll_payment_methods;
      FlexboxLayout llPaymentMethods = rootView.findViewById(id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_city;
      ExtendedAppCompatSpinner spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_country;
      ExtendedAppCompatSpinner spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_ideal_issuers;
      ExtendedAppCompatSpinner spinnerIdealIssuers = rootView.findViewById(id);
      if (spinnerIdealIssuers == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_state;
      ExtendedAppCompatSpinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.sv_credit_card;
      // ScrollView is the platform widget, so the view found for sv_credit_card must be a
      // ScrollView or one of its subclasses.
      ScrollView svCreditCard = rootView.findViewById(id);
      if (svCreditCard == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.text_view_region;
      AppCompatTextView textViewRegion = rootView.findViewById(id);
      if (textViewRegion == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_country;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_pay_with_klarna;
      AppCompatTextView tvPayWithKlarna = rootView.findViewById(id);
      if (tvPayWithKlarna == null) {
        break missingId;
      }

      id = R.id.tv_payment_form_billing_address;
      AppCompatTextView tvPaymentFormBillingAddress = rootView.findViewById(id);
      if (tvPaymentFormBillingAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_payment_method_description;
      AppCompatTextView tvPaymentMethodDescription = rootView.findViewById(id);
      if (tvPaymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_methods;
      AppCompatTextView tvPaymentMethods = rootView.findViewById(id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_paypal_email;
      AppCompatTextView tvPaypalEmail = rootView.findViewById(id);
      if (tvPaypalEmail == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The last lookup; view_klarna_payments is the final id that can be reported as missing.
      id = R.id.view_klarna_payments;
      View viewKlarnaPayments = rootView.findViewById(id);
      if (viewKlarnaPayments == null) {
        break missingId;
      }
      // Wrapped the same way as the include above, so the field receives the nested binding rather
      // than the view.
      CardViewKlarnaPaymentsBinding binding_viewKlarnaPayments = CardViewKlarnaPaymentsBinding.bind(viewKlarnaPayments);

      // Reached only when no break fired, so every argument is non-null here. rootView is passed
      // twice: once as the root and once as constraintLayoutParentFragment.
      return new FragmentPaymentFormBinding((ConstraintLayout) rootView, barrierPayment,
          btnBuyWithGpay, btnClearPay, btnContinueKlarnaClearpaySofortForm,
          btnContinuePaymentForm, btnContinuePaypalForm, btnCredit, btnGooglePay, btnIdealPay,
          btnKlarnaPay, btnPaypal, btnSofort, checkboxApoFpo, checkedBoxSameAsShipping, clgState,
          constraintLayoutParentFragment, constraintLayoutPaymentForm, constraintLayoutRegionCity,
          constraintLayoutSaveButton, ffvAddressCity, ffvAddressTwo, ffvAddressZip, ffvCardNumber,
          ffvCcExpirationDate, ffvCcSecurityCode, ffvCompanyInfo, ffvFirstName, ffvLastName,
          ffvPhoneNumber, ffvPostalAddress, groupCreditPayment, groupKlarnaPayment,
          groupPaymentAddress, imageButtonCardCapture, binding_includeClearPayPayments,
          llPaymentMethods, spinnerCity, spinnerCountry, spinnerIdealIssuers, spinnerState,
          svCreditCard, textViewRegion, tvCountry, tvPayWithKlarna, tvPaymentFormBillingAddress,
          tvPaymentMethodDescription, tvPaymentMethods, tvPaypalEmail, tvState,
          binding_viewKlarnaPayments);
    }
    // Reached only through a break, so id holds the id of the first missing view. getResourceName
    // returns the full package:type/entry form of that id, and throws Resources.NotFoundException
    // if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name. A missing barrier, for example, yields text ending
    // in id/barrier_payment, preceded by the package part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
