/*
 * Shows the checkout review screen and passes the customer's actions to a ReviewContract
 * presenter, which answers through the View methods here. onCreateView stacks the shipping,
 * shipping-method, payment, order-summary and promo layouts into one container. onResume asks the
 * presenter for the cart and the form data, and each reply fills its section. The payment choice
 * is a set of boolean flags plus a GooglePayPayment, set through newInstance. Those flags decide
 * which submit button shows, how the payment card reads and what checkCartBeforeSubmit receives.
 * Editing shipping or payment opens ReviewActivity for a result, and each OK result reloads the
 * form data.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.google.android.material.snackbar.Snackbar
import io.realm.Realm

import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentReviewBinding
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutOrderSummaryBinding
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutPaymentMethodBinding
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutPromotionalCardBinding
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutShippingInfoBinding
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewShippingMethodBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.DeliveryModeSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.CheckoutFlowUtil
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.GiftCardPaymentInfoWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.GiftCardCodeValidator
import com.pelvarel.mobileapp.widgets.validators.GiftCardPinValidator
import com.pelvarel.mobileapp.widgets.validators.PromoCodeValidator

/**
 * Last checkout page: shipping address and methods, payment, gift cards and totals, each with a
 * way to change it, and the button that places the order with the chosen way of paying.
 */
class ReviewFragment : BaseFragment(), ReviewContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window, reading binding
     * fails checkNotNull with an IllegalStateException.
     */
    private var _binding: FragmentReviewBinding? = null
    private val binding get() = checkNotNull(_binding)
    private lateinit var presenter: ReviewContract.Presenter
    /**
     * Sub-layout bindings are inflated straight into binding.all in onCreateView. Because they are
     * lateinit, reading them before the first onCreateView throws.
     */
    private lateinit var shippingInfo: LayoutShippingInfoBinding
    private lateinit var paymentInfo: LayoutPaymentMethodBinding
    private lateinit var orderSummary: LayoutOrderSummaryBinding
    private lateinit var promoCode: LayoutPromotionalCardBinding
    /**
     * Container that getShippingDataResponse clears and refills with one section per delivery
     * group.
     */
    private lateinit var shippingMethods: LinearLayout
    /**
     * Holds only the sections whose spinner is visible, which are the home-delivery ones.
     * displayDeliveryModes fills these sections and no others.
     */
    private var deliveryModeSpinners = listOf<RecyclerViewShippingMethodBinding>()
    private var giftCardAdapter: GiftCardAdapter? = null
    /**
     * Latest cart received from the presenter, and null until the first reply. It is read by the
     * shipping edit button, the delivery mode spinner listener and resetCartItemViews.
     */
    private var cart: Cart? = null
    private var userDB: UserDB? = null

    /**
     * Nothing here stops several flags from being true at once. When that happens, the when block
     * in getPaymentDataResponse takes isPayPal first, then Google Pay, then isKlarna, isClearPay,
     * isSofort and isIDealPay.
     */
    private var isPayPal = false
    private var googlePayPayment: GooglePayPayment? = null
    private var isKlarna = false
    private var isClearPay = false
    private var isSofort = false
    private var isIDealPay = false
    /**
     * Issuer passed to checkCartBeforeSubmit alongside isIDealPay; it stays empty unless
     * newInstance sets it.
     */
    private var iDealPayIssuer = ""
    /**
     * Set by setSecurityCode or by a saved card returned from payment edit. When it is empty,
     * submit falls back to PaymentDetail.securityCode.
     */
    private var securityCode = ""

    companion object {
        /**
         * The payment choice is stored through setters into plain fields rather than into the
         * arguments Bundle.
         */
        fun newInstance(isPayPal: Boolean, googlePayPayment: GooglePayPayment?, isKlarna: Boolean, isClearPay: Boolean,
                        isSofort: Boolean, isIDealPay: Boolean, iDealPayIssuer: String) = ReviewFragment().apply {
            setIsPayPal(isPayPal)
            setGooglePayment(googlePayPayment)
            setIsKlarna(isKlarna)
            setIsClearPay(isClearPay)
            setIsSofort(isSofort)
            setIsIDealPay(isIDealPay)
            setIDealPayIssuer(iDealPayIssuer)
        }
    }

    fun setIsPayPal(isPayPal: Boolean) { this.isPayPal = isPayPal }
    fun setGooglePayment(googlePayPayment: GooglePayPayment?) { this.googlePayPayment = googlePayPayment }
    fun setIsKlarna(isKlarna: Boolean) { this.isKlarna = isKlarna }
    fun setIsClearPay(isClearPay: Boolean) { this.isClearPay = isClearPay }
    fun setIsSofort(isSofort: Boolean) { this.isSofort = isSofort }
    fun setIsIDealPay(isIDealPay: Boolean) { this.isIDealPay = isIDealPay }
    fun setIDealPayIssuer(iDealPayIssuer: String) { this.iDealPayIssuer = iDealPayIssuer }
    fun setSecurityCode(securityCode: String) { this.securityCode = securityCode }

    /**
     * The presenter hands itself in here. Any presenter that is not a ReviewContract.Presenter
     * fails the cast with ClassCastException.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ReviewContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new ReviewPresenter is not stored by this line; the presenter field is filled only
        // through setPresenter. When application is null, no presenter is built at all.
        application?.let { ReviewPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewBinding.inflate(inflater, container, false)
        // Inflation order is the on-screen order: shipping info, the shipping method container,
        // payment, order summary, then the promo card, each appended to binding.all.
        shippingInfo = LayoutShippingInfoBinding.inflate(inflater, binding.all, true)
        shippingMethods = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        binding.all.addView(shippingMethods)
        paymentInfo = LayoutPaymentMethodBinding.inflate(inflater, binding.all, true)
        orderSummary = LayoutOrderSummaryBinding.inflate(inflater, binding.all, true)
        promoCode = LayoutPromotionalCardBinding.inflate(inflater, binding.all, true)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The terms block and error card start hidden, and the shimmer placeholders stop. The data
        // callbacks later hide the placeholder containers themselves.
        binding.clgTerms.visibility = View.GONE
        binding.infoCardErrorReview.root.visibility = View.GONE
        paymentInfo.slPaymentContainer.stopShimmer()
        orderSummary.shimmerViewPaymentContainer.stopShimmer()
        paymentInfo.tvPaymentMethodEdit.setOnClickListener { presenter.navigateToShippingEditOrPaymentForm() }
        shippingInfo.btnShippingInfoEdit.setOnClickListener {
            // Entries restricted either on the cart entry or on its product are collected. For
            // example, a cart with 3 entries of which 1 is restricted sends true and a list of 1.
            val bossProducts = ArrayList(cart?.entries.orEmpty().filter { it.shippingRestrictionExists || it.entry.shippingRestricted })
            presenter.navigateToShippingEditOrShippingForm(bossProducts.isNotEmpty(), bossProducts)
        }
        // All five submit buttons share one handler; showSubmitButton decides which of them are
        // visible.
        listOf(binding.btnCheckoutSubmit, binding.btnKlarnaSubmit, binding.btnClearPaySubmit, binding.btnSofortSubmit, binding.btnIdealPaySubmit)
            .forEach { it.setOnClickListener { submit() } }

        binding.includeLayoutGiftCard.apply {
            rvGiftcard.layoutManager = LinearLayoutManager(context)
            // The adapter starts empty and is filled by getOrderSummaryDataResponse. Removing a
            // card sends that card's number and PIN back to the presenter.
            giftCardAdapter = GiftCardAdapter(mutableListOf(), context, object : GiftCardAdapter.GiftCardAdapterListener {
                override fun onRemoveSelected(giftCard: GiftCardPaymentInfoWS) {
                    presenter.removeGiftCard(CartGiftCardWS(giftCard.svcNumber, giftCard.svcPIN))
                }
            })
            rvGiftcard.adapter = giftCardAdapter
            ffGiftCardCode.addValidator(GiftCardCodeValidator(context, getString(R.string.error_generic_field_name)))
            ffGiftCardPin.addValidator(GiftCardPinValidator(context, getString(R.string.error_generic_field_name)))
            // The form is tied to the apply button and both fields; addGiftCard is called only
            // when validate() returns true.
            val giftCardForm = RequiredValidationForm(btnGiftCodeApply).apply {
                add(ffGiftCardCode)
                add(ffGiftCardPin)
            }
            btnGiftCodeApply.setOnClickListener {
                if (giftCardForm.validate()) presenter.addGiftCard(CartGiftCardWS(ffGiftCardCode.getText(), ffGiftCardPin.getText()))
            }
        }
        promoCode.apply {
            ffPromoCardCode.addValidator(PromoCodeValidator(context, getString(R.string.error_generic_field_name)))
            val promoCodeForm = RequiredValidationForm(btnPromoCodeApply).apply { add(ffPromoCardCode) }
            btnPromoCodeApply.setOnClickListener {
                if (promoCodeForm.validate()) presenter.addPromoCode(PromoCodeWS(ffPromoCardCode.getText()))
            }
            // Removes whichever coupon tvPromoCardCode shows, which getOrderSummaryDataResponse
            // sets from the first applied coupon.
            btnPromoCodeRemove.setOnClickListener { tvPromoCardCode.text?.toString()?.let { presenter.removePromoCode(it) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so flags cleared in onActivityResult show the matching button. The
        // cart is requested before the form data.
        showSubmitButton()
        presenter.getCurrentCart()
        presenter.getFormData()
    }

    private fun showSubmitButton() {
        // Card is the fallback case. For example, isPayPal true with the other four flags false
        // still shows btnCheckoutSubmit, because isPayPal is not part of this test.
        val card = !isKlarna && !isClearPay && !isSofort && !isIDealPay
        binding.btnCheckoutSubmit.visibility = if (card) View.VISIBLE else View.GONE
        binding.btnKlarnaSubmit.visibility = if (isKlarna) View.VISIBLE else View.GONE
        // The Klarna prompt text follows the Klarna button's visibility.
        binding.tvConnectToKlarnaCompleteOrder.visibility = binding.btnKlarnaSubmit.visibility
        binding.btnClearPaySubmit.visibility = if (isClearPay) View.VISIBLE else View.GONE
        binding.btnSofortSubmit.visibility = if (isSofort) View.VISIBLE else View.GONE
        binding.btnIdealPaySubmit.visibility = if (isIDealPay) View.VISIBLE else View.GONE
    }

    /**
     * True when any flag or googlePayPayment is set, or when PaymentDetail holds a saved payment
     * id or an entered method. False blocks submit and shows the no-payment card.
     */
    private fun hasPayment() = isPayPal || googlePayPayment != null || isKlarna || isClearPay || isSofort || isIDealPay ||
        PaymentDetail.paymentId.isNotEmpty() || PaymentDetail.hasEnteredPaymentMethod()

    private fun submit() {
        if (!hasPayment()) {
            showNoPaymentCards()
            return
        }
        // A code set on this fragment wins over PaymentDetail. For example, securityCode "" with
        // PaymentDetail.securityCode "123" sends "123".
        presenter.checkCartBeforeSubmit(securityCode.ifEmpty { PaymentDetail.securityCode }, isPayPal, googlePayPayment,
            isKlarna, isClearPay, isSofort, isIDealPay, iDealPayIssuer)
    }

    private fun showAddress(address: AddressWS?, name: AppCompatTextView, line1: AppCompatTextView, line2: AppCompatTextView,
                            country: AppCompatTextView, phone: AppCompatTextView) {
        // Null parts are dropped before joining. A missing last name gives just the first name
        // with no trailing space, and a null address gives empty text.
        name.text = listOfNotNull(address?.firstName, address?.lastName).joinToString(" ")
        line1.text = listOfNotNull(address?.line1, address?.line2).joinToString(" ")
        // City, short region code and postal code fill tokens in a localized template. Each
        // missing value becomes an empty string.
        line2.text = getString(R.string.order_details_city_state_zip).formatWithMap(mapOf(
            StringResourceTokenConstants.CITY to address?.town.orEmpty(),
            StringResourceTokenConstants.STATE to address?.region?.isocodeShort.orEmpty(),
            StringResourceTokenConstants.ZIP_CODE to address?.postalCode.orEmpty()))
        // Stays null when the address or its country is missing.
        country.text = address?.country?.name
        phone.text = formatPhoneNumber(address?.phone)
    }

    // region ReviewContract.View
    override fun provideCurrentCart(cart: Cart) {
        // Only stores the cart; no view changes here.
        this.cart = cart
    }

    override fun updateUserDB(user: UserDB?) {
        userDB = user
    }

    override fun getShippingDataResponse(cart: Cart) {
        // Callbacks that touch views return early when the fragment is not attached.
        if (!isAttached()) return
        this.cart = cart
        val address = cart.cartWS.deliveryAddress
        // The card hides when there is no delivery address, yet the text fields are still filled
        // with empty values.
        shippingInfo.cvShippingInfo.visibility = if (address == null) View.GONE else View.VISIBLE
        showAddress(address, shippingInfo.tvShippingInfoFullName, shippingInfo.tvShippingInfoAddressLine1,
            shippingInfo.tvShippingInfoAddressLine2, shippingInfo.tvShippingInfoCountry, shippingInfo.tvShippingInfoPhone)

        // One section per way the items reach the customer; home delivery lets the customer pick
        // its speed.
        shippingMethods.removeAllViews()
        // Each group gets a section inflated into shippingMethods. The item count sums quantities,
        // so entries with quantities 3 and 1 read as 4 items.
        deliveryModeSpinners = DeliveryUtils.buildDeliveryModesList(cart.cartWS.deliveryModeGroups, cart.entries).map { mode ->
            RecyclerViewShippingMethodBinding.inflate(layoutInflater, shippingMethods, true).apply {
                clgFlxCallout.visibility = View.GONE
                tvShippingSpeedNumItems.text = CheckoutFlowUtil.numberofItems(requireContext(), mode.entries.orEmpty().sumOf { it.quantity })
                rvShippingMethodItems.layoutManager = LinearLayoutManager(requireContext())
                rvShippingMethodItems.adapter = ShippingNoticeRecyclerViewAdapter(mode.entries, requireContext())
                spinnerDeliveryModes.visibility = if (mode.type == DeliveryModeGroupEnum.SHIP_TO_HOME) View.VISIBLE else View.GONE
            }
        }.filter { it.spinnerDeliveryModes.visibility == View.VISIBLE }
    }

    override fun displayDeliveryModes(deliveryMode: DeliveryModesWS) {
        if (!isAttached()) return
        // One list of modes, and one selected index, are shared by every home-delivery section.
        val modes = DeliveryUtils.buildDeliveryModeGroupWS(deliveryMode.deliveryModes)
        // indexOfFirst returns -1 when the cart's mode is not in the list or the cart is still
        // null, and coerceAtLeast turns that into 0.
        val selected = modes.indexOfFirst { it.code == cart?.cartWS?.deliveryMode?.code }.coerceAtLeast(0)
        deliveryModeSpinners.forEach { section ->
            section.spinnerDeliveryModes.adapter = DeliveryModeSpinnerAdapter(requireContext(), R.layout.custom_delivery_mode_spinner_items, modes)
            // The listener is attached after this preselection. Its code check skips any callback
            // for the mode the cart already has.
            section.spinnerDeliveryModes.setSelection(selected, false)
            section.spinnerDeliveryModes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val code = modes[position].code
                    // Only a mode that differs from the cart's updates the cart. For example, if
                    // the index was coerced up from -1, the callback for position 0 carries a
                    // different code and does trigger an update.
                    if (code != cart?.cartWS?.deliveryMode?.code) {
                        showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
                        // updateCartResponseUI is where this fragment dismisses the progress
                        // dialog.
                        presenter.updateCartWhenDeliveryModeSelected(DeliveryModeUpdateWS(code))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    override fun getPaymentDataResponse(cart: Cart) {
        if (!isAttached()) return
        // The placeholder hides before the payment check, so it is gone even when the no-payment
        // card is shown.
        paymentInfo.slPaymentContainer.visibility = View.GONE
        if (!hasPayment()) {
            showNoPaymentCards()
            return
        }
        paymentInfo.clNoPayment.visibility = View.GONE
        paymentInfo.cvPaymentMethod.visibility = View.VISIBLE
        // The first true case wins: with isPayPal and isKlarna both true, the card shows PayPal. A
        // null result means a card taken from PaymentDetail.
        val method = when {
            isPayPal -> Constants.PAYMENT_METHOD_PAYPAL
            googlePayPayment != null -> Constants.PAYMENT_METHOD_GOOGLE_PAY
            isKlarna -> Constants.PAYMENT_METHOD_KLARNA
            isClearPay -> Constants.PAYMENT_METHOD_CLEAR_PAY
            isSofort -> Constants.PAYMENT_METHOD_SOFORT
            isIDealPay -> Constants.PAYMENT_METHOD_IDEAL_PAY
            else -> null
        }
        paymentInfo.clKlarnaPayment.visibility = if (isKlarna) View.VISIBLE else View.GONE
        paymentInfo.groupCardDetails.visibility = if (method == null) View.VISIBLE else View.GONE
        if (method == null) {
            // The masked card number and the expiry month and year fill tokens in localized
            // templates.
            paymentInfo.tvPaymentMethodCardNumberOrEmail.text = getString(R.string.generic_payment_card_ending_number).formatWithMap(
                mapOf(StringResourceTokenConstants.MYORDER_DETAILS_CARDLAST4 to PaymentDetail.maskedCCNumber()))
            paymentInfo.tvPaymentMethodCardExpireDate.text = getString(R.string.checkout_cart_expires).formatWithMap(mapOf(
                StringResourceTokenConstants.CARD_EXPIRY_MONTH to PaymentDetail.expiryMonth,
                StringResourceTokenConstants.CARD_EXPIRY_YEAR to PaymentDetail.expiryYear))
        } else {
            // The name comes from the stored payment method record for that key. If no record is
            // found, Google Pay falls back to its email, and the other methods leave the text
            // null.
            paymentInfo.tvPaymentMethodCardNumberOrEmail.text =
                PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), method)?.displayName ?: googlePayPayment?.email
        }
        val billing = cart.cartWS.paymentAddress
        // Hides the holder details when the cart has no payment address, though the fields are
        // still filled.
        paymentInfo.groupCardHolderDetails.visibility = if (billing == null) View.GONE else View.VISIBLE
        showAddress(billing, paymentInfo.tvPaymentMethodFullName, paymentInfo.tvPaymentMethodAddressLine1,
            paymentInfo.tvPaymentMethodAddressLine2, paymentInfo.tvPaymentMethodCountry, paymentInfo.tvPaymentMethodPhone)
        // Runs every time payment data arrives, so the amount limits are checked again after each
        // cart reload.
        shouldShowKlarnaDialog()
        shouldShowClearPayDialog()
    }

    override fun getOrderSummaryDataResponse(cart: Cart?) {
        // A null cart or a detached view leaves the summary as it was.
        if (!isAttached() || cart == null) return
        this.cart = cart
        val cartWS = cart.cartWS
        orderSummary.shimmerViewPaymentContainer.visibility = View.GONE
        // Hides both label and value when the price has no formatted value. For example, a cart
        // with no delivery mode hides the shipping and handling row.
        fun show(label: View, value: AppCompatTextView, price: PriceWS?) {
            label.visibility = if (price?.formattedValue == null) View.GONE else View.VISIBLE
            value.visibility = label.visibility
            value.text = price?.formattedValue
        }
        show(orderSummary.tvProductSubTotal, orderSummary.tvProductSubTotalValue, cartWS.subTotal)
        show(orderSummary.tvProductDiscounts, orderSummary.tvProductDiscountsValue, cartWS.totalDiscounts)
        show(orderSummary.tvProductShippingHandling, orderSummary.tvProductShippingHandlingValue, cartWS.deliveryMode?.deliveryCost)
        show(orderSummary.tvProductTax, orderSummary.tvProductTaxValue, cartWS.totalTax)
        show(orderSummary.tvProductTotal, orderSummary.tvProductTotalValue, cartWS.totalPriceWithTax)
        val giftCards = cartWS.gfPaymentInfo.orEmpty()
        orderSummary.tvProductGiftCards.visibility = if (giftCards.isEmpty()) View.GONE else View.VISIBLE
        orderSummary.tvProductGiftCardsValue.visibility = orderSummary.tvProductGiftCards.visibility
        // Deducted amounts are joined with ", ". Cards without a formatted amount are left out of
        // this text but still appear in the adapter.
        orderSummary.tvProductGiftCardsValue.text = giftCards.mapNotNull { it.formattedDeducedAmount }.joinToString(", ")
        giftCardAdapter?.setItems(giftCards.toMutableList())
        // Only the first applied coupon is shown, and only that one can be removed.
        val coupon = cartWS.appliedCoupons?.firstOrNull()?.code
        promoCode.constraintLayoutPromoCodeAppliedContainer.visibility = if (coupon == null) View.GONE else View.VISIBLE
        promoCode.btnPromoCodeRemove.visibility = promoCode.constraintLayoutPromoCodeAppliedContainer.visibility
        promoCode.tvPromoCardCode.text = coupon
    }

    override fun navigateToShippingForm() {
        (activity as? CheckoutFlowActivity)?.navigateToShipping()
    }

    override fun navigateToPaymentForm() {
        (activity as? CheckoutFlowActivity)?.navigateToPayment()
    }

    override fun navigateToPaymentEdit(savedPaymentId: String) {
        // Both edit screens come back through onActivityResult under their own request codes.
        startActivityForResult(Intent(context, ReviewActivity::class.java)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_REQUEST, ReviewActivity.ARGUMENT_EDIT_PAYMENT_METHOD)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_PAYMENT_ID, savedPaymentId), ReviewActivity.REQUEST_PAYMENT_METHOD)
    }

    override fun navigateToShippingEdit(savedShippingId: String, hasBossProduct: Boolean, entryItems: ArrayList<Entry>) {
        startActivityForResult(Intent(context, ReviewActivity::class.java)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_REQUEST, ReviewActivity.ARGUMENT_EDIT_SHIPPING_METHOD)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_SHIPPING_ADDRESS_ID, savedShippingId)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_SHIPPING_FROM_REVIEW, true)
            .putExtra(Constants.HAS_BOSS_PRODUCT, hasBossProduct)
            .putParcelableArrayListExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS, entryItems),
            ReviewActivity.REQUEST_SHIPPING_METHOD)
    }

    /**
     * A saved card chosen on the payment edit screen comes back with its security code.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled edit changes nothing and does not reload.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == ReviewActivity.REQUEST_PAYMENT_METHOD) {
            data?.getStringExtra(ReviewActivity.ARGUMENT_EDIT_PAYMENT_CSC)?.let {
                securityCode = it
                // Stored both here and in PaymentDetail; submit reads this field first and falls
                // back to PaymentDetail.securityCode when it is empty.
                PaymentDetail.securityCode = it
            }
            // The edit screen's choice replaces every alternative method, so hasPayment now
            // depends on PaymentDetail alone.
            isPayPal = false
            googlePayPayment = null
            isKlarna = false
            isClearPay = false
            isSofort = false
            isIDealPay = false
        }
        // Every OK result, including a shipping edit, reloads the form data.
        presenter.getFormData()
    }

    override fun navigateToOrderSummary(orderSummary: OrderSummaryWS) {
        (activity as? CheckoutFlowActivity)?.navigateToOrderSummary(orderSummary)
    }

    override fun onSubmitFailure(message: String?) {
        (activity as? CheckoutFlowActivity)?.onSubmitFailure(message)
    }

    override fun onPaymentProcessingSubmitFailure(message: String?) {
        (activity as? CheckoutFlowActivity)?.onPaymentProcessingSubmitFailure(message)
    }

    override fun showNoPaymentCards() {
        if (!isAttached()) return
        // Shows the card itself with the no-payment block, hiding the card and holder detail
        // groups.
        paymentInfo.cvPaymentMethod.visibility = View.VISIBLE
        paymentInfo.clNoPayment.visibility = View.VISIBLE
        paymentInfo.groupCardDetails.visibility = View.GONE
        paymentInfo.groupCardHolderDetails.visibility = View.GONE
    }

    override fun resetCartItemViews() {
        // Rebuilds the shipping sections from the stored cart. Nothing happens before a cart has
        // arrived.
        if (isAttached()) cart?.let { getShippingDataResponse(it) }
    }

    override fun showCartChangedDialog() {
        // Confirming the alert reloads the form data.
        showAlert(null, getString(R.string.checkout_review_cart_changed), getString(R.string.generic_ok), { _, _ ->
            presenter.getFormData()
        })
    }

    override fun updateCartResponseUI() {
        dismissProgressDialog()
        presenter.getFormData()
    }

    override fun showPromoCodeSuccessMessage(message: String?) {
        // The field is cleared first; a null message fills the promo code token with an empty
        // string.
        promoCode.ffPromoCardCode.setText("")
        view?.let { Snackbar.make(it, getString(R.string.reward_promo_code).formatWithMap(
            mapOf(StringResourceTokenConstants.PROMO_CODE to message.orEmpty())), Snackbar.LENGTH_LONG).show() }
    }

    override fun showGiftCardSuccessMessage(cart: Cart) {
        binding.includeLayoutGiftCard.ffGiftCardCode.setText("")
        binding.includeLayoutGiftCard.ffGiftCardPin.setText("")
        // The fields are cleared even when the cart has no gift card. Otherwise the last card in
        // the list is shown by the last 4 digits of its number.
        val number = cart.cartWS.gfPaymentInfo?.lastOrNull()?.svcNumber ?: return
        view?.let { Snackbar.make(it, getString(R.string.checkout_review_discount_applied).formatWithMap(
            mapOf(StringResourceTokenConstants.GIFT_CARD_CODE to number.takeLast(4))), Snackbar.LENGTH_LONG).show() }
    }

    override fun shouldShowKlarnaDialog() {
        // The presenter is asked only when the matching flag is set.
        if (isKlarna) presenter.withinKlarnaThreshold()
    }

    override fun shouldShowClearPayDialog() {
        if (isClearPay) presenter.withinClearPayThreshold()
    }

    override fun showKlarnaThresholdError(withinThreshold: Boolean, cartThreshold: Float) {
        // withinThreshold true picks the minimum message and false picks the maximum.
        showThresholdError(if (withinThreshold) R.string.cart_payment_exclusion_klarna_min else R.string.cart_payment_exclusion_klarna_max, cartThreshold)
    }

    override fun showClearPayThresholdError(withinThreshold: Boolean, cartThreshold: Float) {
        showThresholdError(if (withinThreshold) R.string.cart_payment_exclusion_clearpay_min else R.string.cart_payment_exclusion_clearpay_max, cartThreshold)
    }

    /**
     * The total no longer fits the chosen method, so the customer goes back to pick another.
     */
    private fun showThresholdError(messageId: Int, threshold: Float) {
        // Both methods fill the KLARNA_THRESHOLD_AMOUNT token, and the amount comes from
        // Float.toString, so 35.0f reads as "35.0". Confirming opens the payment form.
        showAlert(null, getString(messageId).formatWithMap(mapOf(StringResourceTokenConstants.KLARNA_THRESHOLD_AMOUNT to threshold.toString())),
            getString(R.string.generic_ok), { _, _ -> navigateToPaymentForm() })
    }

    /**
     * Every redirecting method is passed to the activity the same way, and nothing happens when
     * the host is not a CheckoutFlowActivity.
     */
    override fun klarnaRedirectReview(redirectAction: RedirectAction) = redirect(redirectAction)
    override fun sofortRedirectReview(redirectAction: RedirectAction) = redirect(redirectAction)
    override fun iDealPayRedirectReview(redirectAction: RedirectAction) = redirect(redirectAction)
    override fun clearPayRedirectReview(redirectAction: RedirectAction) = redirect(redirectAction)
    override fun creditCardRedirectReview(redirectAction: RedirectAction) = redirect(redirectAction)

    private fun redirect(redirectAction: RedirectAction) {
        (activity as? CheckoutFlowActivity)?.adyenRedirect(redirectAction)
    }
    // endregion
}
