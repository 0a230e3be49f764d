/*
 * Shows the cart held by CartManager and offers checkout, PayPal and Google Pay from it. The
 * presenter, created in onCreate and handed back through setPresenter, loads the cart on each
 * resume. It then calls back into the CartContract.View methods, which switch between the entry
 * list, the empty-cart view and the error card and fill in the checkout area. Entry edits from the
 * adapter go to the presenter. Express payments go through ExpressPayments and PayPalManager and
 * come back here through the Braintree, Google Pay and activity-result callbacks. googlePayReady
 * is shared between the asynchronous readiness check and setCheckoutVisibility, so the Google Pay
 * button follows both.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.gms.wallet.PaymentsClient
import io.realm.Realm

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityCartBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutCallback
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentexclusion.PaymentExclusionActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.ExpressPayments
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayManager
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.PayPalManager
import com.pelvarel.mobileapp.universalapplication.utils.PaymentMethodManager
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isGooglePay
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PriceWS

/**
 * The cart: its entries with size, quantity, removal and pickup store, the subtotal, and the ways
 * to pay: checkout, PayPal and Google Pay.
 */
class CartActivity : BaseActivity(), CartContract.View, CartItemClickListener, CheckoutCallback,
    PaymentMethodNonceCreatedListener, BraintreeErrorListener, GooglePayManager.GooglePayListener {

    private lateinit var binding: ActivityCartBinding
    private lateinit var presenter: CartContract.Presenter
    /**
     * Created on the first setupRecyclerView call and reused afterwards, so later reloads only
     * swap its entries.
     */
    private var adapter: CartRecyclerViewAdapter? = null
    /**
     * Set only when a cached Google Pay method exists; otherwise it stays null and is passed to
     * requestPayment as null.
     */
    private var paymentsClient: PaymentsClient? = null
    private val customTabsManager = CustomTabsManager()
    /**
     * Written by the Google Pay readiness callback and read by setCheckoutVisibility, so later
     * show or hide calls keep the Google Pay button hidden until the device is known to be ready.
     */
    private var googlePayReady = false

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws if a presenter of another contract is passed in.
        this.presenter = presenter as CartContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar(R.string.native_shopping_menu_shopping_cart_title, CloseIconConfig())
        // The new presenter is not kept here. The presenter field is only assigned through
        // setPresenter, which has to run before onResume or a button click reads the lateinit
        // field, or that read throws.
        CartPresenter(application, this)
        PaymentMethodManager.getPaymentMethodsAndCache(this)

        binding.recyclerViewCartItems.layoutManager = LinearLayoutManager(this)
        binding.btnCheckout.setOnClickListener { presenter.onClickCheckout() }
        binding.btnCheckoutPaypal.setOnClickListener {
            // With no cart the guid is null, and setupPayPalAndStartExpressCheckout then starts
            // nothing.
            setupPayPalAndStartExpressCheckout(CartManager.getInstance().copyOfCart()?.guid, presenter.getSubTotal(), presenter.getCurrencyCode())
        }
        binding.btnCheckoutGooglePay.setOnClickListener {
            requestPayment(paymentsClient, CartManager.getInstance().copyOfCart()?.subTotal)
        }
        binding.btnHeresWhy.setOnClickListener { openPaymentExclusion() }
        binding.viewEmptyCart.btnStartShopping.setOnClickListener { routeToHomeActivity(null) }
        // Tapping the error card retries by reloading the cart.
        binding.infoCardError.setOnClickListener { presenter.getCurrentCart() }
        // Both start hidden. The loyalty call-out waits for getLoyaltyStatus in onResume, and the
        // Google Pay button waits for the readiness check to answer.
        binding.cardViewFlxCallOut.root.visibility = View.GONE
        binding.btnCheckoutGooglePay.visibility = View.GONE
        if (isGooglePay(this)) checkGooglePayReady()
    }

    override fun onResume() {
        super.onResume()
        // The cart is reloaded on every resume, so changes made in the store locator or checkout
        // screens appear on return.
        refreshCountdownTimer()
        presenter.getCurrentCart()
        getLoyaltyStatus()
    }

    // region CartContract.View
    override fun setupEmptyCartView() {
        binding.viewEmptyCart.root.visibility = View.VISIBLE
        binding.recyclerViewCartItems.visibility = View.GONE
        binding.clCheckout.visibility = View.GONE
        // This also hides the express-payment buttons and the exclusion notice.
        setCheckoutVisibility(View.GONE)
        binding.tvTermsOfUse.visibility = View.GONE
    }

    override fun hideEmptyCardView() {
        binding.viewEmptyCart.root.visibility = View.GONE
    }

    override fun setupRecyclerView(cart: Cart) {
        binding.infoCardError.visibility = View.GONE
        binding.recyclerViewCartItems.visibility = View.VISIBLE
        // updateItems returns Unit, which is never null, so the run block only executes while no
        // adapter exists yet.
        adapter?.updateItems(cart.entries) ?: run {
            adapter = CartRecyclerViewAdapter(cart.entries, this, this)
            binding.recyclerViewCartItems.adapter = adapter
        }
    }

    override fun setupTotalPriceButton(subTotal: PriceWS?) {
        binding.clCheckout.visibility = View.VISIBLE
        setCheckoutVisibility(View.VISIBLE)
        // formatWithMap fills the CART_TOTAL token with the formatted subtotal, or with an empty
        // string when there is no subtotal.
        binding.btnCheckout.text = getString(R.string.cart_checkout_total).formatWithMap(
            mapOf(StringResourceTokenConstants.CART_TOTAL to subTotal?.formattedValue.orEmpty()))

        // Express payments show only when the cached payment methods offer them for this cart.
        binding.btnCheckoutPaypal.visibility =
            if (PaymentMethodManager.isPayPalAvailable() && PaymentMethodManager.isPayPalEligible()) View.VISIBLE else View.GONE
        // A method counts as excluded when it is available but this cart is not eligible for it.
        // For example, Klarna being available with an ineligible subtotal shows the notice and its
        // Here's why button, which opens openPaymentExclusion.
        val klarnaExcluded = PaymentMethodManager.isKlarnaAvailable(this) && !PaymentMethodManager.isKlarnaEligible(subTotal)
        val clearPayExcluded = PaymentMethodManager.isClearPayAvailable() && !PaymentMethodManager.isClearPayEligible(subTotal)
        val payPalExcluded = PaymentMethodManager.isPayPalAvailable() && !PaymentMethodManager.isPayPalEligible()
        val excluded = if (klarnaExcluded || clearPayExcluded || payPalExcluded) View.VISIBLE else View.GONE
        binding.tvOneOrMore.visibility = excluded
        binding.btnHeresWhy.visibility = excluded
        // The logos follow availability only, so an excluded method still shows its logo.
        binding.layoutPaymentOptions.imgPaypal.visibility = if (PaymentMethodManager.isPayPalAvailable()) View.VISIBLE else View.GONE
        binding.layoutPaymentOptions.imgKlarna.visibility = if (PaymentMethodManager.isKlarnaAvailable(this)) View.VISIBLE else View.GONE
        binding.layoutPaymentOptions.imgClearpay.visibility = if (PaymentMethodManager.isClearPayAvailable()) View.VISIBLE else View.GONE
        binding.layoutPaymentOptions.imgSofort.visibility = if (PaymentMethodManager.isSofortAvailable()) View.VISIBLE else View.GONE
        binding.layoutPaymentOptions.imgIdealpay.visibility = if (PaymentMethodManager.isiDealPayAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Shared by the empty, error and filled states.
     */
    private fun setCheckoutVisibility(visibility: Int) {
        binding.btnCheckout.visibility = visibility
        binding.layoutPaymentOptions.root.visibility = visibility
        binding.btnCheckoutGooglePay.visibility = if (googlePayReady) visibility else View.GONE
        // When showing, the PayPal button and the exclusion notice are left to
        // setupTotalPriceButton, which sets them right after. When hiding, they are cleared here
        // so the empty and error states never show them.
        if (visibility == View.GONE) {
            binding.btnCheckoutPaypal.visibility = View.GONE
            binding.tvOneOrMore.visibility = View.GONE
            binding.btnHeresWhy.visibility = View.GONE
        }
    }

    override fun startSignInActivity() {
        startActivity(Intent(this, SignInActivity::class.java)
            .putExtra(SignInActivity.SHOULD_DISPLAY_GUEST_LOGIN, true))
    }

    override fun resetCartItemViews() {
        adapter?.notifyDataSetChanged()
    }

    override fun showShimmerLoadingCard() {
        // The loading state is the progress dialog with the list hidden; hideShimmerLoadingCard
        // reverses both.
        binding.recyclerViewCartItems.visibility = View.GONE
        showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
    }

    override fun hideShimmerLoadingCard() {
        dismissProgressDialog()
        binding.recyclerViewCartItems.visibility = View.VISIBLE
    }

    override fun navigateToShippingFormActivity() {
        startActivity(Intent(this, CheckoutFlowActivity::class.java))
    }

    override fun navigateToReviewForm(payment: GooglePayPayment?) {
        startActivity(ExpressPayments.reviewIntent(this, payment))
    }

    override fun openPDP(models: PDPModel, stock: PCoreOutOfStock) {
        PDPUtils.openWebOrNativePDP(models, stock, this, customTabsManager)
    }

    /**
     * The FLX call-out invites signed-in users who have not joined the loyalty programme.
     */
    override fun getLoyaltyStatus() {
        // No stored user counts as applied, so the call-out stays hidden. A user whose
        // loyaltyStatus is false or null is treated as not applied.
        val user = UserTransactions.getUserDB(Realm.getDefaultInstance())
        updateLoyaltyCallout(user == null || user.loyaltyStatus == true)
    }

    override fun updateLoyaltyCallout(isApplied: Boolean) {
        // Shown only when isLoyalty holds for this context and the user is not applied.
        binding.cardViewFlxCallOut.root.visibility = if (isLoyalty(this) && !isApplied) View.VISIBLE else View.GONE
    }

    override fun setUpTermsAndConditions() {
        binding.tvTermsOfUse.visibility = View.VISIBLE
        binding.tvTermsOfUse.text = getString(R.string.policy_agreement_updates_message).formatWithMap(mapOf(
            StringResourceTokenConstants.TERMS_OF_USE to getString(R.string.generic_terms_of_use),
            StringResourceTokenConstants.PRIVACY_STATEMENT to getString(R.string.generic_privacy_policy)))
        // Opens the terms-of-use address from HelpURL in whatever app handles ACTION_VIEW.
        binding.tvTermsOfUse.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HelpURL.getTermsOfUse(this))))
        }
    }

    /**
     * Forwards the contract's three-argument form with the remaining three arguments set to null.
     */
    override fun showAlert(title: String?, message: String?, positiveLabel: String?) =
        showAlert(title, message, positiveLabel, null, null, null)

    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        binding.recyclerViewCartItems.visibility = View.GONE
        setCheckoutVisibility(View.GONE)
        binding.infoCardError.visibility = View.VISIBLE
        // Unexpected errors and empty messages both show the generic text. Only unexpected errors
        // get the card's button, and tapping the card reloads the cart in either case.
        binding.infoCardError.setText(if (unexpected || errorMessage.isEmpty()) getString(R.string.generic_error_message) else errorMessage)
        binding.infoCardError.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
    }
    // endregion

    // region CartItemClickListener
    override fun onDelete(productCode: String, entry: Entry) {
        presenter.deleteItemFromCart(entry)
    }

    override fun onEdit(entryNumber: Long, productCode: String, quantity: Int, size: String, color: String, width: String) {
        // The Long entry number is narrowed back to Int for CartEditWS, and the width argument is
        // not sent.
        presenter.editCartEntry(CartEditWS(entryNumber.toInt(), productCode, quantity, null, size, color, null))
    }

    override fun onProductImageClick(entry: Entry) {
        presenter.verifyCanOpenPDP(entry)
    }

    override fun onCartStoreLocatorForBopis(entryNumber: Long, productCode: String, quantity: Int, size: String, width: String) {
        // The product code is sent both as the product id and as the SKU, and the width is not
        // passed on.
        startActivity(Intent(this, StoreLocatorActivity::class.java)
            .putExtra(Constants.STORE_LOCATOR_FROM_CART, true)
            .putExtra(Constants.STORE_LOCATOR_IS_ISA_VERSION_KEY, true)
            .putExtra(Constants.CART_ENTRY_NUMBER, entryNumber)
            .putExtra(Constants.PRODUCT_ID, productCode)
            .putExtra(Constants.PRODUCT_QTY_KEY, quantity)
            .putExtra(Constants.PRODUCT_SIZE_KEY, size)
            .putExtra(Constants.PRODUCT_SKU_KEY, productCode))
    }
    // endregion

    private fun openPaymentExclusion() {
        // Without a cart or a total the exclusion screen gets 0, sent as a Float.
        val total = CartManager.getInstance().copyOfCart()?.cartWS?.totalPriceWithTax?.value ?: 0.0
        startActivity(Intent(this, PaymentExclusionActivity::class.java)
            .putExtra(Constants.PAYMENT_EXCLUSION_TOTAL_WITH_TAX, total.toFloat())
            .putExtra(Constants.PAYMENT_EXCLUSION_ACCEPT_PAYPAL, PaymentMethodManager.isPayPalEligible())
            .putExtra(Constants.PAYMENT_EXCLUSION_EXCLUDED_BASED_ON_SKU_FULFILLMENT,
                !CartManager.getInstance().isKlarnaEligibleBasedOnSkuOrFulfillment()))
    }

    // region PayPal and Google Pay
    override fun setupPayPalAndStartExpressCheckout(guid: String?, total: String?, currency: String?) {
        // A null guid means there is no cart to pay for, so nothing starts.
        if (guid != null) ExpressPayments.startPayPal(this, total, currency)
    }

    override fun deletePaypalFromCart() {
        // Reloading refreshes the shown cart and checkout area.
        presenter.getCurrentCart()
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // Braintree delivers the nonce here, and the cart is switched to PayPal only when
        // handleNonce returns a non-null value.
        PayPalManager.handleNonce(this, paymentMethodNonce)?.let { presenter.updateCartToPaypal(it) }
    }

    override fun onError(error: Exception) {
        showErrorDialog(error.message ?: getString(R.string.generic_error_message))
    }

    /**
     * Google Pay is offered only when the cached methods include it and the device can pay.
     */
    private fun checkGooglePayReady() {
        // Returns without creating a client when no Google Pay method is cached.
        val googlePay = ExpressPayments.cachedGooglePay() ?: return
        paymentsClient = ExpressPayments.setUpGooglePay(this, googlePay) { ready ->
            googlePayReady = ready
            // The answer can arrive after the cart is drawn, so the button shows only while
            // checkout itself is visible, never over the empty cart or the error card.
            binding.btnCheckoutGooglePay.visibility =
                if (ready && binding.btnCheckout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun requestPayment(paymentsClient: PaymentsClient?, priceWS: PriceWS?) =
        ExpressPayments.requestGooglePayment(this, paymentsClient, priceWS?.value.toString(), priceWS?.currencyIso.orEmpty(), true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Pay request code is handled here, and every result reaches super first.
        if (requestCode == Constants.LOAD_PAYMENT_DATA_REQUEST_CODE) ExpressPayments.onGooglePayResult(this, resultCode, data, true)
    }

    override fun onGooglePaySetupSuccess(googlePayPayment: GooglePayPayment) {
        dismissProgressDialog()
        // Reloading the cart with the payment hands the Google Pay result to the presenter.
        presenter.getCurrentCart(payment = googlePayPayment)
    }

    override fun onGooglePaySetupError(message: String) {
        dismissProgressDialog()
        showErrorDialog(message)
    }
    // endregion
}
