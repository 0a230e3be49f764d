/*
 * Static helpers send cart and checkout requests to the web service and report each result through
 * a caller's CallFinishedCallback. Each helper gets requestInstance from getInstance(context),
 * builds the request, wraps it in MyCall and enqueues it. Because every step is a safe call, a
 * null requestInstance means nothing is sent and no callback fires. The three helpers that return
 * a CartWS first store the cart's guid in WebServiceSharedPrefManager and then notify the caller.
 * getCurrentCart also clears that guid when the server reports that no cart exists. Checkout and
 * payment completion pick their endpoint from the app's site id.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.CartGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CartPricesWS
import com.pelvarel.mobileapp.webservice.models.CartWS
import com.pelvarel.mobileapp.webservice.models.CheckoutWS
import com.pelvarel.mobileapp.webservice.models.CompletePaymentWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeUpdateWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.OrderWS
import com.pelvarel.mobileapp.webservice.models.PaymentMethodWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.models.PromoCodeWS
import com.pelvarel.mobileapp.webservice.models.ShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateShippingAddressWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class CartWebService : WebService() {
    /**
     * Every member is in the companion object, so callers use CartWebService.addPromoCode(...) and
     * so on without creating an instance.
     */
    companion object {
        /**
         * This value is sent as the cart guid on every cart-scoped request here, never the guid
         * saved in shared preferences; this file only writes and deletes that saved guid.
         */
        const val GUID_DEFAULT = "current"

        /**
         * Success goes to both callbacks, but failure goes only to defaultCallback. A caller that
         * needs the error must read it from defaultCallback.
         */
        fun addCurrentCartEntry(context: Context, cartAddWS: CartAddWS, productSku :String,
                                callback: CallFinishedCallback<CartWS>,
                                defaultCallback: CallFinishedCallback<Unit>) {
            // productId and pickupStore are read from cartAddWS and passed as separate arguments
            // next to the whole body, together with productSku.
            getInstance(context).requestInstance?.addCurrentCartEntry(GUID_DEFAULT, cartAddWS,
                cartAddWS.productId, productSku, cartAddWS.pickupStore)?.let { MyCall(it) }?.
                    enqueue(object : CallFinishedCallback<CartWS> {
                        // The guid is saved before any callback runs, so code in those callbacks
                        // already sees the new value. A null guid leaves the stored one unchanged.
                        override fun onSuccess(result: CartWS) {
                            result.guid?.let {
                                WebServiceSharedPrefManager(context).setGuid(it)
                            }
                            callback.onSuccess(result)
                            // defaultCallback gets Unit only after callback has handled the cart.
                            defaultCallback.onSuccess(Unit)
                        }

                        // callback.onFailure is never called on this path.
                        override fun onFailure(error: WebServiceError) {
                            defaultCallback.onFailure(error)
                        }
                    })

        }

        /**
         * This plain pass-through hands the caller's callback straight to enqueue. Most helpers
         * below follow the same shape.
         */
        fun addGiftCard(context: Context, giftCardWS: CartGiftCardWS,
                        callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.addGiftCard(GUID_DEFAULT, giftCardWS)?.
                let { MyCall(it) }?.
            enqueue(callback)
        }

        fun addPromoCode(context: Context, promoCodeWS: PromoCodeWS,
                         callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.addPromoCode(GUID_DEFAULT, promoCodeWS)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        fun addShippingAddress(context: Context, shippingAddress: ShippingAddressWS,
                               callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.addShippingAddress(GUID_DEFAULT, shippingAddress)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * The site id chooses the endpoint. For example, "fleu" sends checkoutEUAdyen, and any
         * other value sends checkoutV2. Both paths deliver an OrderWS.
         */
        fun checkout(context: Context, checkoutWS: CheckoutWS,
                     callback: CallFinishedCallback<OrderWS>) {
            if (ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context).requestInstance?.checkoutEUAdyen(checkoutWS)?.
                    let { MyCall(it) }?.
                    enqueue(callback)
            } else {
                getInstance(context).requestInstance?.checkoutV2(checkoutWS)?.
                    let { MyCall(it) }?.
                    enqueue(callback)
            }
        }

        /**
         * No site check is made here, and the result type is OrderSummaryWS rather than the
         * OrderWS that checkout returns.
         */
        fun checkoutEU(context: Context, checkoutWS: CheckoutWS,
                     callback: CallFinishedCallback<OrderSummaryWS>) {
            getInstance(context).requestInstance?.checkoutEU(checkoutWS)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * With site id "fleu" this calls completePayment, and otherwise it calls
         * completePaymentV2. The same callback type serves both paths.
         */
        fun completePayment(context: Context, completePaymentWS: CompletePaymentWS,
                     callback: CallFinishedCallback<OrderWS>) {
            if (ManifestUtils.getSiteId(context) == "fleu") {
                getInstance(context).requestInstance?.completePayment(completePaymentWS)?.
                    let { MyCall(it) }?.
                    enqueue(callback)
            } else {
                getInstance(context).requestInstance?.completePaymentV2(completePaymentWS)?.
                    let { MyCall(it) }?.
                    enqueue(callback)
            }
        }

        /**
         * entryNumber is passed through as given, with no range check in this method.
         */
        fun deleteCurrentCartEntry(context: Context, entryNumber: Int,
                                   callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                deleteCurrentCartEntry(GUID_DEFAULT, entryNumber)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * Only the cart guid is sent, so this helper has no body to supply.
         */
        fun deletePaypalFromCart(context: Context, defaultCallback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                deletePaypalFromCart(GUID_DEFAULT)?.
                let { MyCall(it) }?.
                enqueue(defaultCallback)
        }

        /**
         * As in addCurrentCartEntry, productId, sku and pickupStore are taken from the body and
         * also passed as separate arguments.
         */
        fun editCurrentCartEntry(context: Context, cartEditWS: CartEditWS,
                                 callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                editCurrentCartEntry(GUID_DEFAULT, cartEditWS,
                cartEditWS.productId, cartEditWS.sku, cartEditWS.pickupStore)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * Like checkout, checkoutEU and completePayment, this request carries no cart guid.
         */
        fun getAvailablePaymentMethods(context: Context,
                                       callback: CallFinishedCallback<List<PaymentMethodWS>>) {
            getInstance(context).requestInstance?.getPaymentMethods()?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * The two true arguments are passed to the request unchanged. The wrapper callback changes
         * how results reach the caller: a found cart saves its guid, and a missing cart turns into
         * an empty success.
         */
        fun getCurrentCart(context: Context, callback: CallFinishedCallback<CartWS>) {
            getInstance(context).requestInstance?.
                getCurrentCart(GUID_DEFAULT, true, true)?.
                let { MyCall(it) }?.
                enqueue(object : CallFinishedCallback<CartWS> {
                    override fun onSuccess(result: CartWS) {
                        result.guid?.let {
                            WebServiceSharedPrefManager(context).setGuid(it)
                        }
                        callback.onSuccess(result)
                    }

                    override fun onFailure(errors: WebServiceError) {
                        // A missing cart is reported as an empty cart and the stored guid is dropped
                        if ((errors.containsType("CartError") &&
                                        errors.containsReason("notFound")) ||
                                errors.containsKeyword("{}")) {
                            WebServiceSharedPrefManager(context).deleteGuid()
                            // The caller receives a default-constructed CartWS and no error, so
                            // screens treat this case like an empty cart.
                            callback.onSuccess(CartWS())
                        } else {
                            // All other errors, network or server, reach the caller unchanged, and
                            // the stored guid is kept.
                            callback.onFailure(errors)
                        }
                    }

                })
        }

        fun getDeliveryModes(context: Context, callback: CallFinishedCallback<DeliveryModesWS>) {
            getInstance(context).requestInstance?.getDeliveryModes(GUID_DEFAULT)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        fun removeGiftCard(context: Context, giftCardWS: CartGiftCardWS,
                           callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                removeGiftCard(GUID_DEFAULT, giftCardWS)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        fun removePromoCode(context: Context, promoCode: String,
                            callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                removePromoCode(GUID_DEFAULT, promoCode)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        fun setGuestEmail(context: Context, email: String, callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.setGuestEmail(GUID_DEFAULT, email)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * The PayPal response is attached to the current cart, and deletePaypalFromCart undoes it.
         */
        fun updateCartToPaypal(context: Context, paypalResponseWS: PaypalResponseWS,
                               defaultCallback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                updateCartToPaypal(GUID_DEFAULT, paypalResponseWS)?.
                let { MyCall(it) }?.
                enqueue(defaultCallback)
        }

        fun updateDeliveryMode(context: Context, deliveryModeUpdateWS: DeliveryModeUpdateWS,
                               callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                updateDeliveryMode(GUID_DEFAULT, deliveryModeUpdateWS)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        fun updatePaymentAddress(context: Context, paymentAddress: AddressWS,
                                 callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                updatePaymentAddress(GUID_DEFAULT, paymentAddress)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }

        /**
         * This uses the same callback pattern as addCurrentCartEntry: the guid is saved, then
         * callback gets the CartWS, then defaultCallback gets Unit.
         */
        fun updatePriceDeliveryModes(context: Context, cartPricesWS: CartPricesWS,
                                     callback: CallFinishedCallback<CartWS>,
                                     defaultCallback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                updatePriceDeliveryModes(GUID_DEFAULT, cartPricesWS)?.
                let { MyCall(it) }?.
                enqueue(object : CallFinishedCallback<CartWS> {
                    override fun onSuccess(result: CartWS) {
                        result.guid?.let {
                            WebServiceSharedPrefManager(context).setGuid(it)
                        }
                        callback.onSuccess(result)
                        defaultCallback.onSuccess(Unit)
                    }

                    // As in addCurrentCartEntry, only defaultCallback learns of a failure.
                    override fun onFailure(error: WebServiceError) {
                        defaultCallback.onFailure(error)
                    }
                })
        }

        /**
         * This sends an UpdateShippingAddressWS, whereas addShippingAddress sends a
         * ShippingAddressWS.
         */
        fun updateShippingAddress(context: Context,
                                  updateShippingAddressWS: UpdateShippingAddressWS,
                                  callback: CallFinishedCallback<Unit>) {
            getInstance(context).requestInstance?.
                updateShippingAddress(GUID_DEFAULT, updateShippingAddressWS)?.
                let { MyCall(it) }?.
                enqueue(callback)
        }
    }
}
