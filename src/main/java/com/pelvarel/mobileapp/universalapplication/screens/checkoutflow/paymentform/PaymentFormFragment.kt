/*
 * Shows the checkout payment step and turns the chosen method into a billing-address update
 * through the presenter. onViewCreated sets up the validators, two RequiredValidationForms (card
 * fields and billing fields) and the click handlers. It then selects the card method and asks the
 * presenter for form data and the default saved card. The presenter answers through the View
 * methods in the region at the end: they fill the address, show the methods that apply, load the
 * country and region spinners, and finish in navigateToReviewPage. State shared across these calls
 * lives in paymentMethod, currentCountry, currentRegion and savedPayment, and in the process-wide
 * PaymentDetail object, which carries the security code and card to review. Address verification
 * comes back through onAddressAccepted or onActivityResult, and both call submit(false), so the
 * second pass skips verification.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.gms.wallet.PaymentsClient
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.realm.RealmList

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentPaymentFormBinding
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutCallback
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.CountrySpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.IdealIssuerSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.RegionSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsItemsDB
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.ExpressPayments
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.equalPaymentFormatted
import com.pelvarel.mobileapp.universalapplication.utils.isSatori
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.PaymentDetailWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.AddressValidator
import com.pelvarel.mobileapp.widgets.validators.CityValidator
import com.pelvarel.mobileapp.widgets.validators.CreditCardExpiredDateValidator
import com.pelvarel.mobileapp.widgets.validators.CreditCardNumberValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.SecurityCodeValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

/**
 * Second checkout page: a card (typed, scanned or the default saved card) with its billing
 * address, or Klarna, Clearpay, Sofort, iDEAL, PayPal or Google Pay. Continue sets the billing
 * address on the cart and opens review.
 */
class PaymentFormFragment : BaseFragment(), PaymentFormContract.View {

    /**
     * The host that moves the checkout on to review with the chosen way of paying.
     */
    interface PaymentFormFragmentListener {
        /**
         * Called only from navigateToReviewPage. isSofort and isIDealPay come from this fragment's
         * own paymentMethod, the other flags from the presenter, and iDealPayIssuer is the id of
         * the selected issuer item or empty.
         */
        fun navigateToReview(securityCode: String, isPayPal: Boolean, googlePayPayment: GooglePayPayment?, isKlarna: Boolean,
                             isClearPay: Boolean, isSofort: Boolean, isIDealPay: Boolean, iDealPayIssuer: String = "", cart: Cart)
    }

    private var _binding: FragmentPaymentFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException, which is why most presenter callbacks first check isAttached().
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Assigned only in setPresenter, whose cast throws ClassCastException for any other presenter
     * type; reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PaymentFormContract.Presenter
    /**
     * Null when the host context does not implement the listener; navigation to review then does
     * nothing.
     */
    private var listener: PaymentFormFragmentListener? = null
    /**
     * Covers the card number, expiry and security code. updatePayment removes number and expiry
     * while a saved card is shown, and useNewCard adds them back.
     */
    private var cardForm: RequiredValidationForm? = null
    /**
     * Covers the six billing fields and is handed to RegionManagerUtils on every country change.
     */
    private var addressForm: RequiredValidationForm? = null
    /**
     * Both adapters stay null until displayCountryData or displayRegionData runs; spinner
     * selections made before then leave the current values unchanged.
     */
    private var countrySpinnerAdapter: CountrySpinnerAdapter? = null
    private var regionSpinnerAdapter: RegionSpinnerAdapter? = null
    /**
     * Null until populateFormData first runs, and that null is what triggers the first fill of the
     * address fields.
     */
    private var currentCountry: CountryWS? = null
    private var currentRegion: RegionWS? = null
    private var paymentsClient: PaymentsClient? = null
    /**
     * Last total used to query payment methods; methods are requested again only when its value
     * changes.
     */
    private var price: PriceWS? = null
    /**
     * Non-null while the default saved card is shown; submit sends savedPayment != null so the
     * presenter does not store the card details again.
     */
    private var savedPayment: PaymentWS? = null
    private var paymentMethod = Constants.PAYMENT_METHOD_CC
    private var isPayPal = false
    /**
     * Becomes true once the fields were filled while the cart had a delivery address, so later
     * populateFormData calls stop overwriting what the user typed.
     */
    private var filledWithShipping = false

    companion object {
        private const val ARGUMENT_IS_PAYPAL = "ARGUMENT_IS_PAYPAL"
        /**
         * Request code for the card scanner result in onActivityResult.
         */
        private const val REQUEST_CARD_CAMERA = 1

        /**
         * The flag is read back in onCreate, which replaces any value that setIsPayPal set before
         * onCreate.
         */
        fun newInstance(isPayPal: Boolean) = PaymentFormFragment().apply {
            arguments = Bundle().apply { putBoolean(ARGUMENT_IS_PAYPAL, isPayPal) }
        }
    }

    fun setIsPayPal(isPayPal: Boolean) {
        this.isPayPal = isPayPal
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as PaymentFormContract.Presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that does not implement the listener leaves listener null instead of
        // throwing.
        listener = context as? PaymentFormFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPayPal = arguments?.getBoolean(ARGUMENT_IS_PAYPAL).nullSafe()
        // The new presenter is not kept by this line; the presenter field is filled only through
        // setPresenter.
        application?.let { PaymentFormPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy; anything running after this must not
        // read binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.apply {
            ffvCardNumber.addValidator(CreditCardNumberValidator(context))
            ffvCcExpirationDate.addValidator(CreditCardExpiredDateValidator(context))
            ffvCcSecurityCode.addValidator(SecurityCodeValidator(context, getString(R.string.generic_security_code_field_name)))
            ffvFirstName.addValidator(NameValidator(context, getString(R.string.generic_first_name_field_name)))
            ffvLastName.addValidator(NameValidator(context, getString(R.string.generic_last_name_field_name)))
            ffvPostalAddress.addValidator(AddressValidator(context, getString(R.string.generic_address_field_name)))
            ffvAddressCity.addValidator(CityValidator(context, getString(R.string.generic_city_field_name)))
            // Each form is built around its own Continue button, so onContinue can validate the
            // card and billing fields separately.
            cardForm = RequiredValidationForm(btnContinuePaymentForm).apply {
                add(ffvCardNumber)
                add(ffvCcExpirationDate)
                add(ffvCcSecurityCode)
            }
            addressForm = RequiredValidationForm(btnContinueKlarnaClearpaySofortForm).apply {
                add(ffvFirstName)
                add(ffvLastName)
                add(ffvPostalAddress)
                add(ffvAddressCity)
                add(ffvAddressZip)
                add(ffvPhoneNumber)
            }
            // All optional methods start hidden; the presenter's add* callbacks show the ones that
            // apply, and nothing here hides them again.
            checkboxApoFpo.visibility = View.GONE
            listOf(btnPaypal, btnGooglePay, btnBuyWithGpay, btnKlarnaPay, btnClearPay, btnSofort, btnIdealPay, spinnerIdealIssuers)
                .forEach { it.visibility = View.GONE }

            btnCredit.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_CC) }
            btnKlarnaPay.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_KLARNA) }
            btnClearPay.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_CLEAR_PAY) }
            btnSofort.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_SOFORT) }
            btnIdealPay.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_IDEAL_PAY) }
            // Both Google Pay buttons pass the client from addGooglePay and the last price to the
            // activity; either may still be null if the methods have not loaded.
            val googlePay = View.OnClickListener { (activity as? CheckoutCallback)?.requestPayment(paymentsClient, price) }
            btnGooglePay.setOnClickListener(googlePay)
            btnBuyWithGpay.setOnClickListener(googlePay)
            // The PayPal Continue skips onContinue and the billing update, and hands the cart
            // guid, subtotal text and currency straight to the activity.
            btnContinuePaypalForm.setOnClickListener {
                (activity as? CheckoutCallback)?.setupPayPalAndStartExpressCheckout(
                    CartManager.getInstance().copyOfCart()?.guid, presenter.getSubTotal(), presenter.getCurrencyCode())
            }
            btnPaypal.setOnClickListener { selectPaymentMethod(Constants.PAYMENT_METHOD_PAYPAL) }
            imageButtonCardCapture.setOnClickListener { scanCard() }
            checkedBoxSameAsShipping.setOnCheckedChangeListener { _, sameAsShipping ->
                groupPaymentAddress.visibility = if (sameAsShipping) View.GONE else View.VISIBLE
            }
            // Changing the saved card means typing a new one.
            ffvCardNumber.setOnFocusChangeListener { _, hasFocus -> if (hasFocus && savedPayment != null) useNewCard() }
            btnContinuePaymentForm.setOnClickListener { onContinue() }
            btnContinueKlarnaClearpaySofortForm.setOnClickListener { onContinue() }

            // Reselecting the same country is ignored; only a different country clears
            // currentRegion and reloads the dependent fields and regions.
            spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val country = countrySpinnerAdapter?.getItem(position) ?: return
                    if (country == currentCountry) return
                    currentCountry = country
                    currentRegion = null
                    onCountryChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Stays null when no region adapter is set yet.
                    currentRegion = regionSpinnerAdapter?.getItem(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // When the zip field loses focus with text in it, the presenter looks up the city and
            // state; the reply lands in getAddressLocationResponse, or in
            // updateFieldWhenAddressLocationFailed on failure.
            ffvAddressZip.setOnFocusChangeListener { _, hasFocus ->
                val zipCode = ffvAddressZip.getText()
                if (!hasFocus && zipCode.isNotBlank()) presenter.getAddressLocation(ZipCodeWS(zipCode))
            }
        }
        // Sets visibilities before any data arrives; the presenter calls below then fill the form
        // and may show the saved card.
        selectPaymentMethod(Constants.PAYMENT_METHOD_CC)
        presenter.getFormData()
        presenter.defaultPayment()
    }

    override fun onResume() {
        super.onResume()
        // On first open getFormData runs twice (here and in onViewCreated); populateFormData
        // queries methods again only if the total changed.
        presenter.getFormData()
    }

    /**
     * Example: for PayPal the card group, card Continue, shared Continue and the whole billing
     * section are hidden and only the PayPal Continue shows; for iDEAL the shared Continue, the
     * issuer spinner and the billing section show.
     */
    private fun selectPaymentMethod(method: String) {
        paymentMethod = method
        binding.apply {
            val card = method == Constants.PAYMENT_METHOD_CC
            val payPal = method == Constants.PAYMENT_METHOD_PAYPAL
            groupCreditPayment.visibility = if (card) View.VISIBLE else View.GONE
            btnContinuePaymentForm.visibility = groupCreditPayment.visibility
            btnContinuePaypalForm.visibility = if (payPal) View.VISIBLE else View.GONE
            btnContinueKlarnaClearpaySofortForm.visibility = if (card || payPal) View.GONE else View.VISIBLE
            groupKlarnaPayment.visibility = if (method == Constants.PAYMENT_METHOD_KLARNA) View.VISIBLE else View.GONE
            includeClearPayPayments.root.visibility = if (method == Constants.PAYMENT_METHOD_CLEAR_PAY) View.VISIBLE else View.GONE
            spinnerIdealIssuers.visibility = if (method == Constants.PAYMENT_METHOD_IDEAL_PAY) View.VISIBLE else View.GONE
            tvPaymentFormBillingAddress.visibility = if (payPal) View.GONE else View.VISIBLE
            checkedBoxSameAsShipping.visibility = tvPaymentFormBillingAddress.visibility
            // A checked box hides the address only when the cart has a delivery address, so a
            // checked box with no delivery address still shows the fields.
            groupPaymentAddress.visibility =
                if (payPal || (checkedBoxSameAsShipping.isChecked && presenter.getShippingAddressFromCart() != null)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Undoes updatePayment: clears the saved card here and in PaymentDetail, empties number and
     * expiry, and puts them back into cardForm so they are validated again.
     */
    private fun useNewCard() {
        savedPayment = null
        PaymentDetail.clear()
        binding.ffvCardNumber.setText("")
        binding.ffvCcExpirationDate.setText("")
        cardForm?.add(binding.ffvCardNumber)
        cardForm?.add(binding.ffvCcExpirationDate)
    }

    /**
     * Reconfigures the zip and state fields for the new country, replaces the zip validator with
     * one for the country's iso code (empty when missing), and asks for the country's regions,
     * passing an empty RegionWS when none is chosen.
     */
    private fun onCountryChanged() {
        val country = currentCountry ?: return
        RegionManagerUtils.configureDependentFields(requireContext(), defaultCountry = country, validationForm = addressForm,
            zipCodeFormFieldView = binding.ffvAddressZip, spinnerLabel = binding.tvState, groupCheckbox = binding.clgState)
        binding.ffvAddressZip.clearValidators().addValidator(ZipCodeValidator(requireContext(), getString(R.string.generic_zip_code_field_name), country.isocode.orEmpty()))
        presenter.getRegionData(country, currentRegion ?: RegionWS())
    }

    private fun scanCard() {
        // Asks the scanner for number and expiry only, with no cardholder name, manual entry or
        // confirmation screen; the result arrives in onActivityResult under REQUEST_CARD_CAMERA.
        startActivityForResult(Intent(context, CardIOActivity::class.java)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, false)
            .putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
            .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            .putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true), REQUEST_CARD_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A scanned card first drops any saved card so its fields are validated again; a
            // cancelled scan has no result and changes nothing.
            REQUEST_CARD_CAMERA -> data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)?.let { card ->
                if (savedPayment != null) useNewCard()
                binding.ffvCardNumber.setText(card.cardNumber)
                if (card.expiryMonth > 0 && card.isExpiryValid) {
                    // Written only when a month is present and valid; month 3 and year 2027 become
                    // "03/2027", which submit splits back at the slash.
                    binding.ffvCcExpirationDate.setText(String.format("%02d/%d", card.expiryMonth, card.expiryYear))
                }
            }
            // Fills the address fields with the address chosen on the verification screen and
            // submits without verifying again.
            Constants.ADDRESS_VERIFICATION -> data?.getParcelableExtra<AddressWS>(AddressVerificationFragment.SELECTED_ADDRESS)?.let {
                binding.ffvPostalAddress.setText(it.line1)
                binding.ffvAddressTwo.setText(it.line2)
                binding.ffvAddressCity.setText(it.town)
                binding.ffvAddressZip.setText(it.postalCode)
                submit(false)
            }
        }
    }

    /**
     * Card fields are checked only for the card method, and address fields only while the billing
     * group is visible; any failed form stops here.
     */
    private fun onContinue() {
        val billingEnabled = binding.groupPaymentAddress.visibility == View.VISIBLE
        if (paymentMethod == Constants.PAYMENT_METHOD_CC && !cardForm?.validate().nullSafe()) return
        if (billingEnabled && !addressForm?.validate().nullSafe()) return
        // Verification is requested only when billing fields are in use and isSatori returns true.
        submit(billingEnabled && isSatori(requireContext()))
    }

    private fun submit(verifyAddress: Boolean) {
        // Read again here because onActivityResult and onAddressAccepted call submit without
        // passing through onContinue.
        val billingEnabled = binding.groupPaymentAddress.visibility == View.VISIBLE
        var paymentDetail: PaymentDetailWS? = null
        if (paymentMethod == Constants.PAYMENT_METHOD_CC) {
            PaymentDetail.securityCode = binding.ffvCcSecurityCode.getText()
            // "07/2026" gives month "07" and year "2026"; text without a slash gives a null year.
            val expiry = binding.ffvCcExpirationDate.getText().split("/")
            paymentDetail = PaymentDetailWS(flApiCCNumber = binding.ffvCardNumber.getText(),
                expiryMonth = expiry.getOrNull(0), expiryYear = expiry.getOrNull(1))
        } else {
            PaymentDetail.clear()
        }
        // savedPayment != null is passed as the presenter's isProfileMode, and isSatori as
        // isAddressVerificationActive.
        presenter.updatePaymentData(billingAddress(), paymentDetail, paymentMethod, savedPayment != null, isSatori(requireContext()),
            verifyAddress, billingEnabled)
    }

    /**
     * Built from the fields even while the billing group is hidden; the presenter then uses the
     * shipping address instead. The phone is stripped of separators by normalizeNumber, and a
     * blank company is sent as null.
     */
    private fun billingAddress() = AddressWS(
        country = currentCountry,
        firstName = binding.ffvFirstName.getText(),
        lastName = binding.ffvLastName.getText(),
        line1 = binding.ffvPostalAddress.getText(),
        line2 = binding.ffvAddressTwo.getText(),
        phone = PhoneNumberUtils.normalizeNumber(binding.ffvPhoneNumber.getText()),
        postalCode = binding.ffvAddressZip.getText(),
        region = currentRegion,
        town = binding.ffvAddressCity.getText(),
        billingAddress = true,
        companyName = binding.ffvCompanyInfo.getText().takeIf { it.isNotBlank() }
    )

    // region PaymentFormContract.View
    override fun populateFormData(cart: Cart) {
        if (!isAttached()) return
        // Falls back to the subtotal when the cart has no tax-inclusive total.
        val total = cart.cartWS.totalPriceWithTax ?: cart.subTotal
        // Example: the first call stores the total and queries methods, a later call with the same
        // value skips the query, and a changed value queries again.
        if (price?.value != total?.value || price == null) {
            price = total
            total?.let { presenter.getAvailablePaymentMethods(true, it) }
        }
        // This page is made before the shipping page sets the address: it is filled again once
        // the cart has one.
        if (currentCountry == null || (!filledWithShipping && presenter.getShippingAddressFromCart() != null)) {
            // Fills from the cart's payment address first, else its delivery address; with
            // neither, the fields are cleared and the default country is used.
            filledWithShipping = presenter.getShippingAddressFromCart() != null
            val address = cart.cartWS.paymentAddress ?: presenter.getShippingAddressFromCart()
            binding.checkedBoxSameAsShipping.isChecked = presenter.getShippingAddressFromCart() != null
            binding.checkedBoxSameAsShipping.visibility = if (presenter.getShippingAddressFromCart() != null) View.VISIBLE else View.GONE
            binding.ffvFirstName.setText(address?.firstName)
            binding.ffvLastName.setText(address?.lastName)
            binding.ffvPostalAddress.setText(address?.line1)
            binding.ffvAddressTwo.setText(address?.line2)
            binding.ffvAddressCity.setText(address?.town)
            binding.ffvAddressZip.setText(address?.postalCode)
            binding.ffvPhoneNumber.setText(address?.phone)
            currentCountry = address?.country ?: RegionManagerUtils.getDefaultCountry()
            currentRegion = address?.region
            // Loads the country list, configures the fields for the chosen country, then reapplies
            // visibilities because the same-as-shipping box may have changed.
            presenter.getCountryData(currentCountry)
            onCountryChanged()
            selectPaymentMethod(paymentMethod)
        }
    }

    override fun addGooglePay(paymentMethod: PaymentMethodDB, price: PriceWS) {
        val activity = activity ?: return
        // The button is shown only when the readiness callback reports ready, and only if the
        // fragment is still attached.
        paymentsClient = ExpressPayments.setUpGooglePay(activity, paymentMethod) { ready ->
            if (isAttached()) binding.btnGooglePay.visibility = if (ready) View.VISIBLE else View.GONE
        }
    }

    override fun addPayPal(paymentMethod: PaymentMethodDB, cart: Cart, showShippingAddress: Boolean) {
        binding.btnPaypal.visibility = View.VISIBLE
    }

    override fun addKlarnaPay(price: PriceWS, showShippingAddress: Boolean) {
        binding.btnKlarnaPay.visibility = View.VISIBLE
        // One installment string fills all four installment slots.
        val installment = equalPaymentFormatted(price.value, requireContext())
        binding.viewKlarnaPayments.apply {
            listOf(tvKlarnaPaymentOne, tvKlarnaPaymentTwo, tvKlarnaPaymentThree, tvKlarnaPaymentFour).forEach { it.text = installment }
        }
    }

    override fun addClearPay(price: PriceWS, showShippingAddress: Boolean) {
        binding.btnClearPay.visibility = View.VISIBLE
    }

    override fun addIDealPay(paymentMethods: RealmList<PaymentMethodDetailsItemsDB>) {
        binding.btnIdealPay.visibility = View.VISIBLE
        // The issuer list comes from the stored iDEAL method details; navigateToReviewPage reads
        // the selected item's id.
        binding.spinnerIdealIssuers.adapter = IdealIssuerSpinnerAdapter(requireContext(), R.layout.spinner_shipping_form_item, paymentMethods)
    }

    override fun addSofort() {
        binding.btnSofort.visibility = View.VISIBLE
    }

    override fun displayRegionData(regions: RegionsWS, regionCode: RegionWS) {
        if (!isAttached()) return
        // Replaces the region adapter, which spinnerState and getAddressLocationResponse then use.
        regionSpinnerAdapter = RegionManagerUtils.setRegionSpinner(context, regions, regionCode, binding.spinnerState)
    }

    override fun displayCountryData(countries: CountriesWS, countryCode: CountryWS) {
        if (!isAttached()) return
        countrySpinnerAdapter = RegionManagerUtils.setCountrySpinner(context, countries, countryCode, binding.spinnerCountry)
    }

    override fun getAddressLocationResponse(addressLocation: ZipCodeResponseWS) {
        if (!isAttached()) return
        binding.ffvAddressCity.setText(addressLocation.city)
        val index = RegionManagerUtils.getRegionIndex(addressLocation.state, regionSpinnerAdapter)
        // Only an index below the adapter's item count is selected; otherwise the state spinner is
        // left as it was.
        if (regionSpinnerAdapter != null && index < regionSpinnerAdapter?.count ?: 0) binding.spinnerState.setSelection(index)
    }

    override fun updateFieldWhenAddressLocationFailed() {
        // A failed zip lookup resets the state spinner to its first entry.
        if (isAttached()) binding.spinnerState.setSelection(0)
    }

    /**
     * The default saved card: only its security code is asked for.
     */
    override fun updatePayment(id: PaymentWS) {
        if (!isAttached() || PaymentDetail.hasEnteredPaymentMethod()) return
        savedPayment = id
        PaymentDetail.setSavedPayment(id)
        binding.ffvCardNumber.setText(id.cardNumber)
        // Shown as month/year exactly as stored; submit splits this text back into month and year.
        binding.ffvCcExpirationDate.setText("${id.expiryMonth}/${id.expiryYear}")
        // With number and expiry removed, the card form checks only the security code; focusing
        // the number field or scanning a card undoes this through useNewCard.
        cardForm?.remove(binding.ffvCardNumber)
        cardForm?.remove(binding.ffvCcExpirationDate)
    }

    override fun navigateToReviewPage(isAddressVerificationActive: Boolean?, googlePayPayment: GooglePayPayment?, isPayPal: Boolean?,
                                      isKlarna: Boolean?, isClearpay: Boolean?, billingEnabled: Boolean?, landingPage: String?, cart: Cart) {
        // Empty when the issuer spinner has no selection or no adapter.
        val issuer = (binding.spinnerIdealIssuers.selectedItem as? PaymentMethodDetailsItemsDB)?.id.orEmpty()
        listener?.navigateToReview(PaymentDetail.securityCode, isPayPal.nullSafe(), googlePayPayment, isKlarna.nullSafe(), isClearpay.nullSafe(),
            paymentMethod == Constants.PAYMENT_METHOD_SOFORT, paymentMethod == Constants.PAYMENT_METHOD_IDEAL_PAY, issuer, cart)
    }

    override fun onAddressAccepted(verificationAddressResponse: VerificationAddressResponseWS) {
        dismissProgressDialog()
        // The first suggested postal code, if any, replaces the zip before the billing update is
        // resubmitted without verification.
        verificationAddressResponse.suggestedAddresses?.firstOrNull()?.postalCode?.let { binding.ffvAddressZip.setText(it) }
        submit(false)
    }

    override fun goToAddressVerification(verificationAddressResponse: VerificationAddressResponseWS) {
        dismissProgressDialog()
        // Sends the suggestions and the entered address; the user's choice comes back in
        // onActivityResult under Constants.ADDRESS_VERIFICATION.
        startActivityForResult(Intent(context, AddressVerificationActivity::class.java)
            .putExtra(AddressVerificationFragment.SUGGESTED_ADDRESSES, verificationAddressResponse)
            .putExtra(AddressVerificationFragment.ADDRESS_ENTERED, billingAddress())
            .putExtra("address-verification-location", "checkout-billing"), Constants.ADDRESS_VERIFICATION)
    }

    override fun showAddressErrorDialog(errorResponseString: String) {
        // Closes the progress dialog opened by the presenter's verifyAddress before showing the
        // error.
        dismissProgressDialog()
        showErrorDialog(errorResponseString)
    }
    // endregion
}
