/*
 * Hosts the three-page checkout pager and the state its pages share. The pager adapter is built
 * from the intent's payment-type extras and updated again in navigateToReview. Tab enabling
 * follows the cart through updateCheckOutFlowNavigation. On create it either loads the cart for an
 * express payment taken from the intent, or, for a signed-in user starting fresh, asks the
 * presenter for addresses. The presenter is subscribed to cart data in onStart and unsubscribed in
 * onStop. Shipping edits run in activities started for result. Google Pay and PayPal answers are
 * passed to the presenter, and Adyen redirects return through onNewIntent to the component kept by
 * adyenRedirect.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.adyen.checkout.redirect.RedirectComponent
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.tabs.TabLayoutMediator

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityCheckoutFlowBinding
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowViewPagerAdapter.Companion.POSITION_PAYMENT_TAB
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowViewPagerAdapter.Companion.POSITION_REVIEW_TAB
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowViewPagerAdapter.Companion.POSITION_SHIPPING_TAB
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary.OrderSummaryActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.ExpressPayments
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayManager
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.PayPalManager
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.isSatori
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * The three checkout pages (shipping, payment, review) in a pager the user moves through with
 * each page's continue button. Started with a PayPal or Google Pay payment, it goes straight to
 * review. It also runs PayPal, Google Pay and the Adyen redirects for the pages it hosts.
 */
class CheckoutFlowActivity : BaseActivity(), CheckoutFlowContract.View, PaymentFormFragment.PaymentFormFragmentListener,
    CheckoutCallback, PaymentMethodNonceCreatedListener, BraintreeErrorListener, GooglePayManager.GooglePayListener {

    private lateinit var binding: ActivityCheckoutFlowBinding
    private lateinit var presenter: CheckoutFlowContract.Presenter
    private lateinit var pagerAdapter: CheckoutFlowViewPagerAdapter
    /**
     * The component kept between adyenRedirect and the redirect coming back in onNewIntent. It is
     * cleared after handing one response over, so a repeated redirect intent is ignored.
     */
    private var redirectComponent: RedirectComponent? = null
    /**
     * Set by the first adyenRedirect. Later calls skip observe, so at most one observer is added
     * during the activity's lifetime.
     */
    private var redirectObserved = false

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws for any presenter of another type. This is the only assignment of the
        // lateinit presenter, which onStart uses.
        this.presenter = presenter as CheckoutFlowContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar(R.string.checkout_title, CloseIconConfig())
        CheckoutFlowPresenter(application, this, this)

        // Express checkouts come in through these extras. A Google Pay payment counts as present
        // whenever the parcelable extra isn't null.
        val isPayPal = intent.getBooleanExtra(Constants.IS_PAYPAL_CHECKOUT, false)
        val googlePayPayment = intent.getParcelableExtra<GooglePayPayment>(Constants.GOOGLE_PAY_PAYMENT)
        // The adapter starts with every payment flag from the intent, each defaulting to false, an
        // empty iDeal issuer and the Satori flag. navigateToReview can change these later.
        pagerAdapter = CheckoutFlowViewPagerAdapter(this, this, isPayPal,
            intent.getBooleanExtra(Constants.IS_KLARNA_CHECKOUT, false), googlePayPayment,
            intent.getBooleanExtra(Constants.IS_CLEAR_PAY_CHECKOUT, false),
            intent.getBooleanExtra(Constants.IS_SOFORT_CHECKOUT, false),
            intent.getBooleanExtra(Constants.IS_IDEAL_PAY_CHECKOUT, false),
            intent.getStringExtra(Constants.IDEAL_PAY_ISSUER).orEmpty(), isSatori(this))
        binding.checkoutFlowViewPager.adapter = pagerAdapter
        // Every page is kept alive, so values handed to a page always reach it.
        binding.checkoutFlowViewPager.offscreenPageLimit = CheckoutFlowViewPagerAdapter.NUMBER_OF_TABS - 1
        // Swiping is turned off. Pages change through the navigate methods, or by tab taps that
        // updateCheckOutFlowNavigation enables or disables.
        binding.checkoutFlowViewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.checkoutFlowTabLayout, binding.checkoutFlowViewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()

        // The progress dialog stays up until navigateToReview, a failure or an error dismisses it.
        if (isPayPal || googlePayPayment != null) {
            showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
            presenter.getCurrentCart(isPayPal, googlePayPayment)
        } else if (WebService.isAuthenticated(this) && savedInstanceState == null) {
            // A signed-in user with saved addresses picks one of them.
            val cart = CartManager.getInstance().copyOfCart()
            // The restricted entries go to the address step. An empty list also sets the has-BOSS
            // flag to false.
            val bossProducts = restrictedEntries(cart)
            // With no current delivery address an empty id is passed.
            presenter.getAddresses(cart?.cartWS?.deliveryAddress?.id.orEmpty(), bossProducts.isNotEmpty(), bossProducts)
        }
    }

    override fun onStart() {
        // Paired with onStop: the cart subscription and Riskified are set up on every start and
        // torn down on every stop. The last cart response is requested again each time.
        super.onStart()
        RiskifiedUtils.init(this)
        presenter.subscribeToCartData()
        presenter.getCartResponse()
    }

    override fun onStop() {
        RiskifiedUtils.removeLocationUpdates()
        presenter.unSubscribeCart()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    /**
     * The items that can't ship everywhere; a new address is checked against them.
     */
    private fun restrictedEntries(cart: Cart?): ArrayList<Entry> =
        ArrayList(cart?.entries.orEmpty().filter { it.shippingRestrictionExists || it.entry.shippingRestricted })

    // region CheckoutFlowContract.View
    /**
     * Payment opens once the cart has a shipping address (or needs none), review once it also has
     * a payment.
     */
    override fun updateCheckOutFlowNavigation(cart: Cart?) {
        // For example, a cart with an address but no payment enables the payment tab and disables
        // the review tab. A cart that needs no shipping address counts as having shipping.
        val hasShipping = cart?.cartWS?.deliveryAddress != null || !DeliveryUtils.isShippingAddressRequired(cart)
        val hasPayment = cart?.cartWS?.paymentInfo != null || PaymentDetail.hasEnteredPaymentMethod()
        // The tab views are read from the TabLayout's first child. If that child isn't a
        // ViewGroup, the method returns without changing any tab.
        val tabs = binding.checkoutFlowTabLayout.getChildAt(0) as? ViewGroup ?: return
        tabs.getChildAt(POSITION_PAYMENT_TAB)?.isEnabled = hasShipping
        tabs.getChildAt(POSITION_REVIEW_TAB)?.isEnabled = hasShipping && hasPayment
    }

    override fun navigateToShippingEditFragment(addressId: String?, hasBOSSProduct: Boolean, bossProductList: ArrayList<Entry>?, isNewAddress: Boolean) {
        // A new address is added in the address book screen. It uses the same request code as the
        // edit path, so RESULT_OK from either one moves the pager to payment in onActivityResult.
        if (isNewAddress) {
            startActivityForResult(Intent(this, AddEditAddressBookActivity::class.java)
                .putExtra(Constants.HAS_BOSS_PRODUCT, hasBOSSProduct), ReviewActivity.REQUEST_SHIPPING_METHOD)
            return
        }
        startActivityForResult(Intent(this, ReviewActivity::class.java)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_REQUEST, ReviewActivity.ARGUMENT_EDIT_SHIPPING_METHOD)
            .putExtra(ReviewActivity.ARGUMENT_EDIT_SHIPPING_ADDRESS_ID, addressId)
            .putExtra(Constants.HAS_BOSS_PRODUCT, hasBOSSProduct)
            .putParcelableArrayListExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS, bossProductList),
            ReviewActivity.REQUEST_SHIPPING_METHOD)
    }

    override fun navigateToShipping() {
        binding.checkoutFlowViewPager.currentItem = POSITION_SHIPPING_TAB
    }

    fun navigateToPayment() {
        binding.checkoutFlowViewPager.currentItem = POSITION_PAYMENT_TAB
    }

    override fun navigateToOrderSummary(orderSummary: OrderSummaryWS) {
        // The order code is passed twice. The gift-card argument is null when the order has no
        // gift-card payments.
        presenter.sendShippingMethodOrderIDAttributeToAnalytic(DeliveryUtils.getShippingMethodString(orderSummary),
            orderSummary.entries, orderSummary.code, orderSummary.user?.uid, orderSummary.code,
            orderSummary.gfPaymentInfo?.isNotEmpty())
        // The "order_summary" key matches the argument key OrderSummaryFragment reads. finish
        // removes checkout from the back stack once the order is placed.
        startActivity(Intent(this, OrderSummaryActivity::class.java).putExtra("order_summary", orderSummary))
        finish()
    }

    override fun onSubmitFailure(message: String?) {
        // The user stays on the current page and only sees the error.
        dismissProgressDialog()
        showErrorDialog(message ?: getString(R.string.generic_error_message))
    }

    /**
     * The payment was refused, so the user goes back to choose another one.
     */
    override fun onPaymentProcessingSubmitFailure(message: String?) {
        dismissProgressDialog()
        showErrorDialog(message ?: getString(R.string.generic_error_message))
        navigateToPayment()
    }

    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        dismissProgressDialog()
        // Shown as a dialog, not a card. An unexpected error or an empty message falls back to the
        // generic text.
        showErrorDialog(if (unexpected || errorMessage.isEmpty()) getString(R.string.generic_error_message) else errorMessage)
    }

    override fun showEmptyCardAlert() {
        // The only button returns to the cart screen and closes checkout.
        showAlert(getString(R.string.generic_error), getString(R.string.checkout_cart_empty), getString(R.string.generic_ok), { _, _ ->
            startActivity(Intent(this, CartActivity::class.java))
            finish()
        }, null, null)
    }
    // endregion

    override fun navigateToReview(securityCode: String, isPayPal: Boolean, googlePayPayment: GooglePayPayment?, isKlarna: Boolean,
                                  isClearPay: Boolean, isSofort: Boolean, isIDealPay: Boolean, iDealPayIssuer: String, cart: Cart) {
        // Every value reaches the pager adapter, and the tabs are updated from the given cart,
        // before the pager moves to the review page.
        dismissProgressDialog()
        pagerAdapter.isPayPalCheckout(isPayPal)
        pagerAdapter.setGooglePayPayment(googlePayPayment)
        pagerAdapter.isKlarnaCheckout(isKlarna)
        pagerAdapter.isClearPayCheckout(isClearPay)
        pagerAdapter.isSofortCheckout(isSofort)
        pagerAdapter.isIDealPayCheckout(isIDealPay)
        pagerAdapter.setIDealPayIssuer(iDealPayIssuer)
        pagerAdapter.setSecurityCode(securityCode)
        updateCheckOutFlowNavigation(cart)
        binding.checkoutFlowViewPager.currentItem = POSITION_REVIEW_TAB
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A saved address was chosen as the shipping address: on to payment.
            ReviewActivity.REQUEST_SHIPPING_METHOD -> if (resultCode == Activity.RESULT_OK) navigateToPayment()
            // false marks this as a checkout-flow Google Pay result; the cart screen passes true.
            Constants.LOAD_PAYMENT_DATA_REQUEST_CODE -> ExpressPayments.onGooglePayResult(this, resultCode, data, false)
        }
    }

    // region PayPal, Google Pay and Adyen redirects
    override fun setupPayPalAndStartExpressCheckout(guid: String?, total: String?, currency: String?) {
        // PayPal starts only when a guid is present; otherwise the call does nothing.
        if (guid != null) ExpressPayments.startPayPal(this, total, currency)
    }

    override fun deletePaypalFromCart() {
        presenter.deletePaypalFromCart()
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // When handleNonce returns null, the cart isn't updated.
        PayPalManager.handleNonce(this, paymentMethodNonce)?.let { presenter.updateCartToPaypal(it) }
    }

    override fun onError(error: Exception) {
        showErrorDialog(error.message ?: getString(R.string.generic_error_message))
    }

    override fun requestPayment(paymentsClient: PaymentsClient?, priceWS: PriceWS?) =
        ExpressPayments.requestGooglePayment(this, paymentsClient, priceWS?.value.toString(), priceWS?.currencyIso.orEmpty(), false)

    override fun onGooglePaySetupSuccess(googlePayPayment: GooglePayPayment) {
        // The cart is reloaded with the Google Pay payment passed in.
        presenter.getCurrentCart(payment = googlePayPayment)
    }

    override fun onGooglePaySetupError(message: String) {
        dismissProgressDialog()
        showErrorDialog(message)
    }

    /**
     * Opens the payment provider's page for an order that needs it; the provider sends the user
     * back to this screen, where the order is completed.
     */
    fun adyenRedirect(action: RedirectAction) {
        dismissProgressDialog()
        // The component from PROVIDER is kept so onNewIntent can hand it the redirect response.
        val component = RedirectComponent.PROVIDER.get(this)
        redirectComponent = component
        if (!redirectObserved) component.observe(this) { data ->
            val details = HashMap<String, String>()
            // Each key of the details JSON is copied as a string through optString. Without
            // details the map stays empty.
            data.details?.let { json -> json.keys().forEach { key -> details[key] = json.optString(key) } }
            showProgressDialogWithMessage(getString(R.string.checkout_review_checking_out))
            // The returned paymentData and details complete the payment. The progress dialog stays
            // up until the presenter reports back.
            presenter.completePayment(CompletePaymentWS(paymentData = data.paymentData, details = details))
        }
        redirectObserved = true
        // Opens the provider page for the given action, after the observer is in place.
        component.handleAction(this, action)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val data = intent?.data ?: return
        // Only URIs starting with the adyencheckout scheme plus this app's package name are
        // treated as an Adyen return. Any other intent data is ignored.
        if (data.toString().startsWith("adyencheckout://$packageName")) {
            redirectComponent?.handleRedirectResponse(data)
            redirectComponent = null
        }
    }
    // endregion
}
