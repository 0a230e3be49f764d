/*
 * Loads and changes the shopper's cart through CCoreCartWebService and turns each returned cart
 * into View calls. getCurrentCart, editCartItem and removeCartItem all show the shimmer first and
 * route a successful response through updateCart. updateCart hides the shimmer, refreshes
 * CartManager's cart and picks the empty, list or review-navigation state. Currency and subtotal
 * come from CartManager's cached copy, not from the last cart received here. Failed edits or
 * removals report the error and fall back to a full fetch.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cartcore

import android.app.Application
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.isPrivacyUpdatesEnabled
import com.pelvarel.mobileapp.webservice.models.CCoreCartEditItemWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartItemsWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.services.CCoreCartWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CartCorePresenter(application: Application, cartCoreView: CartCoreContract.View): BasePresenter<CartCoreContract.View>(application), CartCoreContract.Presenter {

    private fun updateCart(cCoreCart: CCoreCartWS, forPayPal: Boolean = false, googlePay: GooglePayPayment? = null) {
        view.hideShimmerLoadingCard()
        // The checkout pages read CartManager's copy of the cart, so it follows the cart shown here.
        CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {}

            override fun onFailure(error: WebServiceError) {}
        })

        // Only a non-null, empty item list counts as empty; a null cartItems falls to the else
        // branch and is handled like a cart with items.
        if (cCoreCart.cartItems?.isEmpty() == true) {
            CountDownTimerManager.getInstance(0,0,null)?.start()
            CartManager.getInstance().clearReservationTTLSecondsData()
            view.setupEmptyCartView()
        } else {
            // PayPal is checked first, so when forPayPal is true any googlePay argument is ignored
            // and the review form opens without it; with neither set, the cart itself is drawn.
            if (forPayPal) {
                view.navigateToReviewForm()
            } else {
                if (googlePay != null) {
                    view.navigateToReviewForm(googlePay)
                } else {
                    view.setupRecyclerView(cCoreCart)
                    view.setupTotalPriceButton(cCoreCart.totalPriceWithTax)
                    view.hideEmptyCardView()
                }
            }

            // Runs after every non-empty branch, including the two that navigate away.
            if (applicationContext.isPrivacyUpdatesEnabled()) {
                view.setUpTermsAndConditions()
            }
        }
    }

    override fun getCurrencyCode(): String? {
        // Getting currency code
        return CartManager.getInstance().copyOfCart()?.subTotal?.currencyIso
    }

    override fun getCurrentCart(forPayPal: Boolean, googlePay: GooglePayPayment?) {
        view.hideEmptyCardView()
        view.showShimmerLoadingCard()
        RiskifiedUtils.logRiskifiedRequest(
            applicationContext,
            "api/users/carts/{guid}".getOriginalUrl()
        )
        CCoreCartWebService.getCCoreUpdatedCart(applicationContext, object : CallFinishedCallback<CCoreCartWS> {
            override fun onSuccess(result: CCoreCartWS) {
                updateCart(result, forPayPal, googlePay)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().recordException(Throwable("Getting the current cart failed: $error"))
                // The shimmer shown at the start is hidden here because updateCart, which normally
                // hides it, is not reached on failure.
                view.hideShimmerLoadingCard()
                handleWebError(error, true)
            }
        })
    }

    override fun getSubTotal(): String {
        val subTotal = CartManager.getInstance().copyOfCart()?.subTotal?.value

        // With no cached cart or subtotal the value is null, and toString gives the text "null"
        // rather than throwing.
        return subTotal.toString()
    }

    override fun editCartItem(item: CCoreCartItemsWS, quantity: Int) {
        view.showShimmerLoadingCard()
        // Only sku, size, fulfillment type and the quantity are filled; the quantity is sent as
        // text, so 3 becomes "3". The other four fields are sent as null.
        CCoreCartWebService.editCCoreCartItem(applicationContext, CCoreCartEditItemWS(item.sku, item.size, quantity.toString(),
            null, null, item.fulfillmentType, null, null), cartChanged())
    }

    override fun removeCartItem(item: CCoreCartItemsWS) {
        view.showShimmerLoadingCard()
        CCoreCartWebService.deleteCCoreCurrentCartEntry(applicationContext, cartChanged(), item.cartItemId.orEmpty())
    }

    /** An edit or removal answers the changed cart, shown as a fetched one; a refusal is shown, then the cart fetched again. */
    private fun cartChanged() = object : CallFinishedCallback<CCoreCartWS> {
        override fun onSuccess(result: CCoreCartWS) = updateCart(result)

        override fun onFailure(error: WebServiceError) {
            handleWebError(error, false)
            // The refetch shows the shimmer again and hides it on either outcome, so the shimmer
            // shown by the edit or removal is not left on screen.
            getCurrentCart()
        }
    }

    init {
        setView(cartCoreView, this)
    }
}
