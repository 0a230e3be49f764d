/*
 * Drives the checkout screen. It loads the cart through CartManager and hands it to the payment
 * form listener for review, switches the cart to PayPal, completes payment, and picks the shipping
 * screen from the saved addresses. Web-service results arrive through CallFinishedCallback
 * objects: success branches drive the view, and failures go to handleFailure or handleWebError.
 * Cart state is read on demand from CartManager. A lifecycle-bound Observer on cart data shows an
 * empty-cart alert and refreshes the Riskified session.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import android.app.Application

import androidx.lifecycle.Observer

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.CartObservableData
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.HashingUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.ListUtils
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.SaleTrackingUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.EntryWS
import com.pelvarel.mobileapp.webservice.models.OrderWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CheckoutFlowPresenter(application: Application, checkoutFlowView: CheckoutFlowContract.View, override val paymentFormFragmentListener: PaymentFormFragment.PaymentFormFragmentListener) :
        BasePresenter<CheckoutFlowContract.View>(application), CheckoutFlowContract.Presenter {

    init {
        // Every later view call in this class depends on this binding.
        setView(checkoutFlowView, this)
    }

    /**
     * Each read calls CartManager.copyOfCart() again, so nothing is cached in this presenter.
     */
    private val copyOfCart: Cart?
        get() = CartManager.getInstance().copyOfCart()

    private fun handleFailure(e: WebServiceError) {
        view.dismissProgressDialog()
        // For unauthenticated failures, only the progress dialog is dismissed and no message is
        // routed to the view.
        if (!isUnauthenticatedFailure(e)) {
            // 12001: payment processing error
            if (e.containsCode(12001)) {
                view.onPaymentProcessingSubmitFailure(e.displayMessage())
            } else {
                view.onSubmitFailure(e.displayMessage())
            }
        }
    }

    private fun updateCart(cart: Cart?, isPayPal: Boolean?, payment: GooglePayPayment? = null) {
        view.dismissProgressDialog()

        // A null cart and a cart with no entries are handled alike, so there is no review
        // navigation for either.
        if (cart == null || cart.entries.isEmpty()) {
            CountDownTimerManager.getInstance(0, 0, null)?.start()
            CartManager.getInstance().clearReservationTTLSecondsData()
        } else {
            // The three trailing false flags and the empty first argument are passed as fixed
            // values; only the PayPal flag, payment and cart vary per call.
            paymentFormFragmentListener.navigateToReview("", isPayPal.nullSafe(), payment, false, false, false, false, cart = cart)
        }
    }

    override fun completePayment(completePaymentWS: CompletePaymentWS) {
        // guid falls back to an empty string when CartManager holds no cart.
        completePaymentWS.cartId = guid

        // Banner check, fixed at build time
        if ("footaction" == "fleu")
            // The two literals differ, so the comparison is false and the v2 path is the one
            // logged.
            RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/orders/completePayment")
        else
            RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/v2/users/orders/completePayment")

        CartManager.getInstance().completePayment(applicationContext, completePaymentWS, object : CallFinishedCallback<OrderWS> {
            override fun onSuccess(result: OrderWS) {
                // If the response has no order, none of these steps run, including dismissing the
                // progress dialog.
                result.order?.let { orderSummary ->
                    view.dismissProgressDialog()
                    view.navigateToOrderSummary(orderSummary)
                    CountDownTimerManager.getInstance(0, 0, null)?.start()
                    CartManager.getInstance().clearReservationTTLSecondsData()
                    // The guid is deleted only after navigation and the reservation reset, because
                    // this success branch runs once the order summary exists.
                    WebService.deleteGuid(applicationContext)
                    SaleTrackingUtils.clearSidFromPreferences(applicationContext)
                    PaymentDetail.clear()
                }
            }

            override fun onFailure(error: WebServiceError) {
                handleFailure(error)
            }
        })
    }

    override fun getAddresses(addressId: String, hasBOSSProduct: Boolean, bossProductList: ArrayList<Entry>) {
        AddressWebService.getAddressAddress(applicationContext, object : CallFinishedCallback<AddressListWS> {
            override fun onSuccess(result: AddressListWS) {
                // A non-empty additionalAddress list opens the edit screen with isNewAddress set
                // to false. An empty list, a null list or a failed request all fall back to the
                // plain shipping screen.
                if (!result.additionalAddress.isNullOrEmpty()) {
                    view.navigateToShippingEditFragment(addressId, hasBOSSProduct, bossProductList, false)
                } else {
                    view.navigateToShipping()
                }
            }

            override fun onFailure(error: WebServiceError) {
                view.navigateToShipping()
            }
        })
    }

    override fun getCartResponse() {
        copyOfCart?.let {
            view.updateCheckOutFlowNavigation(it)
        }
    }

    override fun getCurrentCart(isPayPal: Boolean?, googlePayPayment: GooglePayPayment?) {
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())

        CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                // On success, updateCart dismisses the progress dialog and either resets the
                // reservation or opens review.
                updateCart(result, isPayPal.nullSafe(), googlePayPayment)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().recordException(Exception("Getting the current cart failed: $error"))
                // The true argument is passed for both cart failures handled in this class.
                handleWebError(error, true)
            }
        })
    }

    override fun sendShippingMethodOrderIDAttributeToAnalytic(
            shippingModeList: String,
            list: List<EntryWS>?,
            purchaseId: String?,
            userId: String?,
            orderId: String?,
            isGiftCard: Boolean?
    ) {
        val data = HashMap<String, String>()
        // Example: orderId "123" with isGiftCard true gives "123|giftcard". A null orderId always
        // gives "giftcard", whatever isGiftCard is. Any other case keeps orderId as returned by
        // ifNull.
        var orderIdValue = orderId.ifNull()
        if (isGiftCard == true && orderId != null) {
            orderIdValue = orderId.ifNull() + "|giftcard"
        } else if (orderId == null) {
            orderIdValue = "giftcard"
        }
        data["app.purchaseid"] = purchaseId.ifNull()
        data["eVar40"] = orderIdValue
        // Example: shippingModeList "ship" yields "purchase,eVar41=ship".
        data["&&events"] = "purchase,eVar41=$shippingModeList"
        // The user id is sent only as an MD5 hash, and the key is omitted when userId is null.
        userId?.let { data["userid"] = HashingUtils.getMD5HashFromString(userId) }

        val productString = ListUtils.getDelimiterStringFromListEntryWS(applicationContext, list)
        // The products key is added only when the delimiter string is non-null.
        productString?.let {
            data["&&products"] = productString
        }
        AppAnalytics.getInstance(applicationContext).trackEvent("purchase", data)
    }

    override fun subscribeToCartData() {
        // Subscribing and unsubscribing both key on view.lifecycleOwner, so the view must provide
        // the same owner to both calls.
        CartManager.getInstance().subscribe(applicationContext, view.lifecycleOwner, observer)
    }

    override fun unSubscribeCart() {
        CartManager.getInstance().unsubscribe(view.lifecycleOwner)
    }


    override fun deletePaypalFromCart() {
    }

    override fun updateCartToPaypal(paypalResponseWS: PaypalResponseWS) {
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)

        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/paypal".getOriginalUrl())

        // On success, PaymentDetail is cleared and the cart is reloaded as PayPal. That reload's
        // updateCart call dismisses the progress dialog shown above and opens review with the
        // PayPal flag.
        CartManager.getInstance().updateCartToPaypal(applicationContext, paypalResponseWS, object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                PaymentDetail.clear()
                getCurrentCart(isPayPal = true)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().recordException(Exception("Updating the cart to paypal failed: $error"))
                // The dialog is dismissed here because no cart reload follows a failure.
                view.dismissProgressDialog()
                handleWebError(error, true)
            }
        })
    }

    /**
     * CART DATA OBSERVABLE
     */

    private fun hasSessionExpiredFromEvent(cartObservableData: CartObservableData) = !cartObservableData.checkoutComplete && cartObservableData.quantity <= 0L

    /**
     * Example: quantity 0 with checkoutComplete false shows the empty-cart alert, while quantity 0
     * after a completed checkout does not. The Riskified session is refreshed on every emission
     * either way.
     */
    private val observer = Observer<CartObservableData> { cartObservableData ->
        when {
            hasSessionExpiredFromEvent(cartObservableData) -> view.showEmptyCardAlert()
        }
        RiskifiedUtils.updateRiskifiedSession(applicationContext)
    }

    /**
     * Read fresh from the current cart copy on each access, so completePayment uses whatever cart
     * is held at call time.
     */
    private val guid: String
        get() = copyOfCart?.guid ?: ""
}
