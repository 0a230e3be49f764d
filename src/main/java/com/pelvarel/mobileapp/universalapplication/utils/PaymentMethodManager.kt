/*
 * Answers which payment methods the app can offer and whether the current cart qualifies for them,
 * using a local Realm cache of the server's method list. getPaymentMethodsAndCache fills that
 * cache. Each availability check needs a cached record with the given key. The price-based
 * eligibility checks add a cart rule and a price-range test against the cached record.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.webservice.models.CCoreCartMiscellaneousPriceWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.services.CartWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import io.realm.Realm

import timber.log.Timber

object PaymentMethodManager {

    /**
     * True only when a cached method with exactly this key is found, so answers reflect whatever
     * list the store last held.
     */
    private fun hasPaymentMethod(paymentMethod: String): Boolean {
        return PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), paymentMethod) != null
    }

    fun getPaymentMethodsAndCache(context: Context) {
        // Results come back through the callback; a failure only logs, leaving the existing cache
        // untouched, so checks keep answering from older data.
        CartWebService.getAvailablePaymentMethods(context, object : CallFinishedCallback<List<PaymentMethodWS>> {
            override fun onSuccess(result: List<PaymentMethodWS>) {
                PaymentMethodTransactions.replaceAll(Realm.getDefaultInstance(), result)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
            }
        })
    }


    fun isClearPayAvailable() = hasPaymentMethod("clearpay")

    /**
     * The cart rule short-circuits: when it is false, the price range is never queried and the
     * answer is false. A null price goes to the range check unchanged.
     */
    fun isClearPayEligible(priceWS: PriceWS?) =
            if (CartManager.getInstance().isClearPayEligibleBasedOnSkuOrFulfillment()) {
                PaymentMethodTransactions.priceInPaymentMethodRange(Realm.getDefaultInstance(), "clearpay", priceWS)
            } else {
                false
            }

    fun isClearPayEligible(priceWS: CCoreCartMiscellaneousPriceWS?) =
            if (CartManager.getInstance().isClearPayEligibleBasedOnSkuOrFulfillment()) {
                PaymentMethodTransactions.priceInPaymentMethodRange(Realm.getDefaultInstance(), "clearpay", priceWS)
            } else {
                false
            }

    fun isGiftCardAvailable() = hasPaymentMethod("GIFTCARD")

    fun isKlarnaAvailable(context: Context) = "footaction" != "flca" && context.isKlarna() && hasPaymentMethod("klarna_account")

    fun isKlarnaEligible(priceWS: PriceWS?) =
            if (CartManager.getInstance().isKlarnaEligibleBasedOnSkuOrFulfillment()) {
                PaymentMethodTransactions.priceInPaymentMethodRange(Realm.getDefaultInstance(), "klarna_account", priceWS)
            } else {
                false
            }

    fun isKlarnaEligible(priceWS: CCoreCartMiscellaneousPriceWS?) =
            if (CartManager.getInstance().isKlarnaEligibleBasedOnSkuOrFulfillment()) {
                PaymentMethodTransactions.priceInPaymentMethodRange(Realm.getDefaultInstance(), "klarna_account", priceWS)
            } else {
                false
            }

    fun isPayPalAvailable() = hasPaymentMethod("PAYPAL")

    /**
     * Unlike the other eligibility checks, this applies no price range, only the cart's
     * fulfillment rule.
     */
    fun isPayPalEligible() = CartManager.getInstance().isPayPalEligibleBasedOnFulfillment()

    fun isSofortAvailable() = hasPaymentMethod("directEbanking")

    fun isiDealPayAvailable() = hasPaymentMethod("ideal")
}
