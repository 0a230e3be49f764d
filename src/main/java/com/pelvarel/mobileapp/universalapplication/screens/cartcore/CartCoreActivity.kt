/*
 * Shows the current Cart-Core cart and starts the ways out of it: the regular checkout screen
 * (with sign-in first for a user who isn't authenticated), PayPal and Google Pay. On every resume
 * the presenter is asked for the cart and answers through the view methods here. The last cart
 * handed to setupRecyclerView is kept in cCoreCart, where the PayPal button and both express
 * payments read its eligibility and total. A PayPal answer arrives in onPaymentMethodNonceCreated,
 * and a Google Pay result arrives through onActivityResult and then onGooglePaySetupSuccess. Both
 * end by asking the presenter for the cart again, with the payment passed along.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cartcore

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
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityCoreCartBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.ExpressPayments
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayManager
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.PayPalManager
import com.pelvarel.mobileapp.universalapplication.utils.PaymentMethodManager
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isGooglePay
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.CCoreCartMiscellaneousPriceWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

/**
 * The Cart-Core cart: its items and total, checkout, and PayPal or Google Pay straight to review.
 */
class CartCoreActivity : BaseActivity(), CartCoreContract.View, PaymentMethodNonceCreatedListener,
    BraintreeErrorListener, GooglePayManager.GooglePayListener {

    private lateinit var binding: ActivityCoreCartBinding
    private lateinit var presenter: CartCoreContract.Presenter
    private var adapter: CartCoreRecyclerViewAdapter? = null
    /**
     * Last cart given to setupRecyclerView, or null until the first load. While it is null the
     * PayPal button stays hidden, startPayPal passes a null total and currency, and
     * requestGooglePayment does nothing.
     */
    private var cCoreCart: CCoreCartWS? = null
    /**
     * Assigned only by checkGooglePayReady, so it stays null when Google Pay is off or no Google
     * Pay setup is cached. It is passed to requestGooglePayment as it stands.
     */
    private var paymentsClient: PaymentsClient? = null

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException for any presenter that isn't a
        // CartCoreContract.Presenter. This is the only place the lateinit presenter is assigned,
        // so it must run before onResume or any click reaches presenter.
        this.presenter = presenter as CartCoreContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoreCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar(R.string.native_shopping_menu_shopping_cart_title, CloseIconConfig())
        // The new presenter isn't stored in this class; presenter is filled only through
        // setPresenter.
        CartCorePresenter(application, this)
        PaymentMethodManager.getPaymentMethodsAndCache(this)

        binding.recyclerViewCartItems.layoutManager = LinearLayoutManager(this)
        binding.btnCheckout.setOnClickListener {
            // A signed-in user goes straight to checkout. Anyone else gets the sign-in screen with
            // its guest option turned on.
            if (WebService.isAuthenticated(this)) {
                startActivity(Intent(this, CheckoutFlowActivity::class.java))
            } else {
                startActivity(Intent(this, SignInActivity::class.java).putExtra(SignInActivity.SHOULD_DISPLAY_GUEST_LOGIN, true))
            }
        }
        binding.btnCheckoutPaypal.setOnClickListener { startPayPal() }
        binding.btnCheckoutGooglePay.setOnClickListener { requestGooglePayment() }
        binding.viewEmptyCart.btnStartShopping.setOnClickListener { routeToHomeActivity(null) }
        binding.infoCardError.setOnClickListener { presenter.getCurrentCart() }
        // These start hidden. The Google Pay button is shown again only by the readiness callback
        // set up in checkGooglePayReady.
        binding.btnHeresWhy.visibility = View.GONE
        binding.tvOneOrMore.visibility = View.GONE
        binding.btnCheckoutGooglePay.visibility = View.GONE
        // Readiness is checked once per creation, and only when Google Pay is enabled for this
        // app.
        if (isGooglePay(this)) checkGooglePayReady()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, not only after onCreate, so the timer, the cart and
        // the loyalty callout are refreshed every time.
        refreshCountdownTimer()
        presenter.getCurrentCart()
        getLoyaltyStatus()
    }

    override fun setupRecyclerView(cCoreCartWS: CCoreCartWS) {
        // Stored before the buttons are set up, because setupTotalPriceButton and the express
        // payments read this cart.
        cCoreCart = cCoreCartWS
        binding.infoCardError.visibility = View.GONE
        binding.recyclerViewCartItems.visibility = View.VISIBLE
        // A null item list becomes empty. The adapter is created on the first call; later calls
        // hand the new items to the same adapter through updateItems.
        val items = cCoreCartWS.cartItems.orEmpty()
        adapter?.updateItems(items) ?: run {
            adapter = CartCoreRecyclerViewAdapter(items, this, presenter)
            binding.recyclerViewCartItems.adapter = adapter
        }
    }

    override fun setupTotalPriceButton(totalPrice: CCoreCartMiscellaneousPriceWS?) {
        binding.clCheckout.visibility = View.VISIBLE
        binding.btnCheckout.visibility = View.VISIBLE
        // The CART_TOTAL token is filled with the formatted total, or with an empty string when
        // there is no price.
        binding.btnCheckout.text = getString(R.string.cart_checkout_total).formatWithMap(
            mapOf(StringResourceTokenConstants.CART_TOTAL to totalPrice?.formattedValue.orEmpty()))
        // PayPal needs both a PayPal method from PaymentMethodManager and a stored cart marked
        // eligible. With no stored cart the comparison with true is false, so the button is
        // hidden.
        binding.btnCheckoutPaypal.visibility =
            if (PaymentMethodManager.isPayPalAvailable() && cCoreCart?.isPaypalEligible == true) View.VISIBLE else View.GONE
    }

    override fun navigateToReviewForm(googlePay: GooglePayPayment?) {
        startActivity(ExpressPayments.reviewIntent(this, googlePay))
    }

    /**
     * No shimmer is shown here; the list is hidden behind a progress dialog until
     * hideShimmerLoadingCard dismisses it and shows the list again.
     */
    override fun showShimmerLoadingCard() {
        binding.recyclerViewCartItems.visibility = View.GONE
        showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
    }

    override fun hideShimmerLoadingCard() {
        dismissProgressDialog()
        binding.recyclerViewCartItems.visibility = View.VISIBLE
    }

    override fun setupEmptyCartView() {
        // Every checkout control and the terms text are hidden. The empty view is hidden again
        // only by hideEmptyCardView.
        binding.viewEmptyCart.root.visibility = View.VISIBLE
        binding.recyclerViewCartItems.visibility = View.GONE
        binding.clCheckout.visibility = View.GONE
        binding.btnCheckout.visibility = View.GONE
        binding.btnCheckoutPaypal.visibility = View.GONE
        binding.tvTermsOfUse.visibility = View.GONE
    }

    override fun hideEmptyCardView() {
        binding.viewEmptyCart.root.visibility = View.GONE
    }

    override fun getLoyaltyStatus() {
        val user = UserTransactions.getUserDB(Realm.getDefaultInstance())
        // The callout appears only when loyalty is enabled, a stored user exists and that user's
        // loyaltyStatus isn't true, so a null status shows it too.
        binding.cardViewFlxCallOut.root.visibility =
            if (isLoyalty(this) && user != null && user.loyaltyStatus != true) View.VISIBLE else View.GONE
    }

    override fun setUpTermsAndConditions() {
        binding.tvTermsOfUse.visibility = View.VISIBLE
        // Both tokens in the agreement text are filled from string resources. A tap on the text
        // opens the terms-of-use URL through an ACTION_VIEW intent.
        binding.tvTermsOfUse.text = getString(R.string.policy_agreement_updates_message).formatWithMap(mapOf(
            StringResourceTokenConstants.TERMS_OF_USE to getString(R.string.generic_terms_of_use),
            StringResourceTokenConstants.PRIVACY_STATEMENT to getString(R.string.generic_privacy_policy)))
        binding.tvTermsOfUse.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HelpURL.getTermsOfUse(this))))
        }
    }

    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        binding.recyclerViewCartItems.visibility = View.GONE
        binding.infoCardError.visibility = View.VISIBLE
        // An unexpected error or an empty message shows the generic text. For example, ("", false)
        // gives the generic text with no button, and ("Out of stock", false) shows that message.
        binding.infoCardError.setText(if (unexpected || errorMessage.isEmpty()) getString(R.string.generic_error_message) else errorMessage)
        // The button is shown only for unexpected errors. A tap on the card reloads the cart
        // through the listener set in onCreate.
        binding.infoCardError.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
    }

    private fun startPayPal() = ExpressPayments.startPayPal(this,
        cCoreCart?.totalPriceWithTax?.value?.toString(), cCoreCart?.totalPriceWithTax?.currencyIso)

    /**
     * PayPal's answer is set on the cart, and the reloaded cart then goes on to review.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // When handleNonce returns null, nothing further happens and no dialog is shown.
        val payPalResponse = PayPalManager.handleNonce(this, paymentMethodNonce) ?: return
        showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
        CartManager.getInstance().updateCartToPaypal(this, payPalResponse, object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                dismissProgressDialog()
                // forPayPal marks this reload as the one following a PayPal update.
                presenter.getCurrentCart(forPayPal = true)
            }

            override fun onFailure(error: WebServiceError) {
                dismissProgressDialog()
                // A null display message falls back to the generic error text.
                showErrorDialog(error.displayMessage() ?: getString(R.string.generic_error_message))
            }
        })
    }

    /**
     * Braintree reports its errors here as an Exception; an exception without a message shows the
     * generic text.
     */
    override fun onError(error: Exception) {
        showErrorDialog(error.message ?: getString(R.string.generic_error_message))
    }

    private fun checkGooglePayReady() {
        // With no cached Google Pay setup the method returns, and the button stays hidden from
        // onCreate.
        val googlePay = ExpressPayments.cachedGooglePay() ?: return
        paymentsClient = ExpressPayments.setUpGooglePay(this, googlePay) { ready ->
            binding.btnCheckoutGooglePay.visibility = if (ready) View.VISIBLE else View.GONE
        }
    }

    private fun requestGooglePayment() {
        // Without a loaded total nothing is requested. A null currency is sent as an empty string.
        val total = cCoreCart?.totalPriceWithTax ?: return
        // The final true is the same flag passed to onGooglePayResult below; the checkout screen
        // passes false in both places.
        ExpressPayments.requestGooglePayment(this, paymentsClient, total.value.toString(), total.currencyIso.orEmpty(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Pay request code is handled. ExpressPayments then reports back through
        // onGooglePaySetupSuccess or onGooglePaySetupError.
        if (requestCode == Constants.LOAD_PAYMENT_DATA_REQUEST_CODE) ExpressPayments.onGooglePayResult(this, resultCode, data, true)
    }

    override fun onGooglePaySetupSuccess(googlePayPayment: GooglePayPayment) {
        dismissProgressDialog()
        // The cart is reloaded with the Google Pay payment passed along.
        presenter.getCurrentCart(googlePay = googlePayPayment)
    }

    override fun onGooglePaySetupError(message: String) {
        dismissProgressDialog()
        showErrorDialog(message)
    }
}
