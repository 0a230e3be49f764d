/*
 * Drives the cart screen by turning cart service callbacks into view calls. Each server action
 * (load, edit, delete, PayPal update) first shows the loading card and logs its request path
 * through RiskifiedUtils, then calls CartManager with a callback. Successful cart results pass
 * through updateCart, which chooses between the item list, the review form and the empty state.
 * Failed edits and deletes fall back to reloading the cart, while a PayPal update reloads only on
 * success. Checkout and item removal also send analytics events keyed by "&&events" and
 * "&&products".
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isPrivacyUpdatesEnabled
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.universalapplication.utils.ListUtils
import com.pelvarel.mobileapp.universalapplication.utils.PolicyUpdateUtil
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import timber.log.Timber

class CartPresenter(application: Application, cartView: CartContract.View) :
    BasePresenter<CartContract.View>(application), CartContract.Presenter {

    /**
     * Registers the passed view with the base class on construction. The callbacks below reach it
     * through the view property.
     */
    init {
        setView(cartView, this)
    }

    /**
     * Routes a loaded cart that has entries. forPayPal wins over payment, so passing both opens
     * the review form without the payment; with neither, the list and subtotal button are shown.
     * The terms setup runs for every non-empty cart when privacy updates are enabled, whatever the
     * branch. A null cart is handled like an empty one.
     */
    private fun updateCart(cart: Cart?, forPayPal: Boolean = false,
                           payment: GooglePayPayment? = null) {
        view.hideShimmerLoadingCard()
        if (cart != null && cart.entries.isNotEmpty()) {
            if (forPayPal) {
                view.navigateToReviewForm()
            } else if (payment != null) {
                view.navigateToReviewForm(payment)
            } else {
                view.setupRecyclerView(cart)
                view.setupTotalPriceButton(cart.subTotal)
                view.hideEmptyCardView()
            }
            if (applicationContext.isPrivacyUpdatesEnabled()) {
                view.setUpTermsAndConditions()
            }
        } else {
            // If the cart is empty then there's no reservation.
            CountDownTimerManager.getInstance(0L, 0L, null)?.start()
            CartManager.getInstance().clearReservationTTLSecondsData()
            view.setupEmptyCartView()
        }
    }

    /**
     * Kotlin turns a null value into the text "null", so this returns "null" when there is no cart
     * copy or subtotal. Otherwise a value such as 49.99 becomes "49.99".
     */
    override fun getSubTotal(): String {
        return CartManager.getInstance().copyOfCart()?.subTotal?.value.toString()
    }

    override fun getCurrencyCode(): String? {
        return CartManager.getInstance().copyOfCart()?.subTotal?.currencyIso
    }

    /**
     * On failure the error goes to handleWebError with false and the cart is reloaded. The loading
     * card is left up here and is cleared by that reload's own callbacks.
     */
    override fun editCartEntry(cartEditWS: CartEditWS) {
        view.showShimmerLoadingCard()
        RiskifiedUtils.logRiskifiedRequest(applicationContext,
            "api/users/carts/{guid}/entries".getOriginalUrl())
        CartManager.getInstance().editCartEntry(applicationContext, cartEditWS, object : CallFinishedCallback<Cart> {
            override fun onFailure(webServiceError: WebServiceError) {
                handleWebError(webServiceError, false)
                getCurrentCart()
            }

            override fun onSuccess(result: Cart) {
                view.hideShimmerLoadingCard()
                updateCart(result)
            }
        })
    }

    /**
     * Row views are reset and the loading card shown before the request. A failure logs to Timber
     * and Crashlytics, handles the error with false and reloads the cart, as a failed edit does.
     */
    override fun deleteItemFromCart(entry: Entry) {
        view.resetCartItemViews()
        view.showShimmerLoadingCard()

        // Removes any "/{entryNumber}" segment left in the resolved path before it is logged.
        RiskifiedUtils.logRiskifiedRequest(applicationContext,
            "api/users/carts/{guid}/entries/{entryNumber}".getOriginalUrl().replace("/{entryNumber}", ""))
        CartManager.getInstance().deleteCartEntry(applicationContext,
            entry.entryNumber, object : CallFinishedCallback<Cart> {
                override fun onFailure(webServiceError: WebServiceError) {
                    Timber.e(webServiceError.displayMessage())
                    FirebaseCrashlytics.getInstance().log("Deleting a cart item failed: ${webServiceError.displayMessage()}")
                    handleWebError(webServiceError, false)

                    getCurrentCart()
                }

                override fun onSuccess(result: Cart) {
                    view.hideShimmerLoadingCard()
                    // The removal event is sent for the deleted entry before the returned cart is
                    // rendered. onCartEmptied fires only when the returned entry list reports
                    // empty.
                    sendDeleteCartEntryEvent(entry)
                    updateCart(result)
                    if (result.cartWS.entries?.isEmpty().nullSafe()) UrbanAirshipAutoPilot.onCartEmptied()
                }
            })
    }

    /**
     * Hides the empty view and shows the loading card before fetching, then forwards both flags to
     * updateCart on success. On failure it hides the loading card itself and handles the error
     * with true.
     */
    override fun getCurrentCart(isFromPayPal: Boolean, payment: GooglePayPayment?) {
        view.hideEmptyCardView()
        view.showShimmerLoadingCard()

        RiskifiedUtils.logRiskifiedRequest(applicationContext,
            "api/users/carts/{guid}".getOriginalUrl())

        CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onFailure(webServiceError: WebServiceError) {
                Timber.e(webServiceError.displayMessage())
                FirebaseCrashlytics.getInstance().log("Getting the current cart failed: ${webServiceError.displayMessage()}")
                view.hideShimmerLoadingCard()
                handleWebError(webServiceError, true)
            }

            override fun onSuccess(result: Cart) {
                updateCart(result, isFromPayPal, payment)
            }
        })
    }

    /**
     * Records policy agreement first when the agreement sheet is due. For a signed-in user, the
     * cart is fetched only to send the checkout analytics event. Navigation below does not wait on
     * that callback, and a failure there is only logged.
     */
    override fun onClickCheckout() {
        PolicyUpdateUtil.run {
            if (shouldShowPolicyAgreementSheet(applicationContext)) {
                userAgreedToPolicyUpdate(applicationContext)
            }
        }

        if (WebService.isAuthenticated(applicationContext)) {
            RiskifiedUtils.logRiskifiedRequest(applicationContext,
                "api/users/carts/{guid}".getOriginalUrl())
            CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
                override fun onFailure(webServiceError: WebServiceError) {
                    Timber.e(webServiceError.displayMessage())
                    FirebaseCrashlytics.getInstance().log("Getting the current cart failed: ${webServiceError.displayMessage()}")
                }

                override fun onSuccess(result: Cart) {
                    // Example: a cart whose entries yield a delimiter string sends {"&&events":
                    // "scCheckout", "&&products": that string}.
                    val eventsMap = HashMap<String, String>()
                    eventsMap["&&events"] = "scCheckout"

                    // Products are only added when a delimiter string could be built.
                    ListUtils.getDelimiterStringFromListEntry(applicationContext, result.entries)?.run {
                        eventsMap["&&products"] = this
                    }

                    AppAnalytics.getInstance(applicationContext).trackEvent(
                            "scCheckout",
                            eventsMap)
                }
            })

            // Navigation to the shipping form needs a stored user record. Without one, the
            // authenticated user stays on the cart and only a Crashlytics log is written.
            val realm = Realm.getDefaultInstance()

            if (null == UserTransactions.getUserDB(realm)) {

                FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB " +
                        "returned null.")
            } else {
                view.navigateToShippingFormActivity()
            }
        } else {
            // Unauthenticated users are sent to sign in; no cart fetch or analytics event happens.
            view.startSignInActivity()
        }
    }

    /**
     * Nothing happens when the entry's product code resolves to empty. Otherwise a PDP model is
     * built from the entry's title and price data, using as its image the first image of the
     * selected value in the second base option. A PCoreOutOfStock carries the same title, original
     * price and current price to the product page.
     */
    override fun verifyCanOpenPDP(entry: Entry) {

        val productCode = entry.sku.ifNull()
        if (productCode.length > 0) {
            val model = PDPModel.PDPModelBuilder(productCode)
                .productName(entry.title.ifNull())
                .productCurrentPrice(entry.priceData?.formattedValue.ifNull())
                .productCurrentPriceValue(entry.priceData?.value)
                .productOriginalPrice(entry.priceData?.formattedOriginalPrice.ifNull())
                .imagePath(entry.product?.baseOptions?.get(1)?.selected?.imageSet?.get(0).ifNull())
                .build()

            val outOfStock = PCoreOutOfStock()
            outOfStock.name = entry.title.ifNull()
            outOfStock.formattedListPrice = entry.priceData?.formattedOriginalPrice.ifNull()
            outOfStock.formattedSalePrice = entry.priceData?.formattedValue.ifNull()

            // Check if product is on blacklist.
            if (CartManager.getInstance().isOnBlacklist(model.currentSku)) {
                // The check uses the builder's currentSku rather than productCode. A blacklisted
                // product gets an alert whose message has the PRODUCT_NAME token replaced by the
                // model's product name, and the page is not opened.
                view.showAlert(
                    getString(R.string.native_shopping_pdp_error_unsupported_title),
                    getString(R.string.native_shopping_pdp_error_unsupported_msg)
                        .formatWithMap(mapOf(Pair(StringResourceTokenConstants.PRODUCT_NAME, model.currentProductName))),
                    getString(R.string.generic_ok))
            } else {
                view.openPDP(model, outOfStock)
            }
        }
    }

    /**
     * Sends "scRemove" for one entry, adding "&&products" only when a delimiter string can be
     * built from that single-entry list. A successful delete calls this.
     */
    fun sendDeleteCartEntryEvent(entry: Entry) {
        val eventsMap = HashMap<String, String>()
        eventsMap["&&events"] = "scRemove"
        ListUtils.getDelimiterStringFromListEntry(applicationContext, listOf(entry))?.run {
            eventsMap["&&products"] = this
        }
        AppAnalytics.getInstance(applicationContext).trackEvent(
                "scRemove",
                eventsMap)
    }

    /**
     * On success, reloads with isFromPayPal = true, so a non-empty cart opens the review form
     * without a payment and an empty one shows the empty state. Failure mirrors a failed load:
     * hide loading, handle the error with true, no reload.
     */
    override fun updateCartToPaypal(paypalResponseWS: PaypalResponseWS) {
        view.hideEmptyCardView()
        view.showShimmerLoadingCard()

        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/paypal".getOriginalUrl())

        CartManager.getInstance().updateCartToPaypal(applicationContext, paypalResponseWS,
            object : CallFinishedCallback<Unit> {
                override fun onFailure(webServiceError: WebServiceError) {
                    Timber.e(webServiceError.displayMessage())
                    FirebaseCrashlytics.getInstance().log("Updating the cart to paypal failed: ${webServiceError.displayMessage()}")
                    view.hideShimmerLoadingCard()
                    handleWebError(webServiceError, true)
                }

                override fun onSuccess(result: Unit) {
                    view.hideShimmerLoadingCard()
                    getCurrentCart(isFromPayPal = true)
                }
            })
    }
}
