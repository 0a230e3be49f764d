/*
 * Exposes the cart and checkout endpoints to callers as static functions that each issue one
 * asynchronous request and report back through a CallFinishedCallback. Every function follows the
 * same path: fetch the shared request instance via getInstance(context).getRequestInstance(), call
 * the matching request method with the site id read by ManifestUtils.getSiteId(context) plus the
 * function's own payload, wrap the returned call in MyCall and enqueue it. Results and errors
 * reach the caller's callback unchanged. If the request instance or the built call is null, the
 * safe calls skip the request and the caller's callback is not invoked, so callers cannot rely on
 * always hearing back.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.CCoreAddPayPalWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddGiftCardWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddressWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartEditItemWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartOrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartOrderWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartPromoWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CCoreDeliveryModesWS
import com.pelvarel.mobileapp.webservice.models.CCoreEditDeliveryModeWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import kotlin.Unit

/**
 * Subclasses WebService, but every operation lives in the companion object, so no instance of this
 * class is needed.
 */
class CCoreCartWebService : WebService() {

    /**
     * Callers use these as CCoreCartWebService.getCCoreCurrentCart(context, callback) without
     * constructing anything.
     */
    companion object {

        fun addCCoreCurrentCartEntry(
            context: Context,
            cCoreCartAddWS: CCoreCartAddWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            // A null request instance makes the following ?. chain do nothing at all, including
            // never calling callback.
            val requestInterface = getInstance(context).getRequestInstance()
            // The whole CCoreCartAddWS is sent, and its cartItemId, sku and fulfillmentMode are
            // also passed as separate arguments, so all three must be set on the model before
            // calling.
            requestInterface?.addCCoreCurrentCart(ManifestUtils.getSiteId(context), cCoreCartAddWS, cCoreCartAddWS.cartItemId, cCoreCartAddWS.sku, cCoreCartAddWS.fulfillmentMode)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                // The anonymous callback only relays to the caller's callback; any extra handling
                // on failure would go here.
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                // The updated cart returned by the server is handed on as is.
                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Unlike the add function, the callback comes before the item id here, so positional calls
         * must keep that order.
         */
        fun deleteCCoreCurrentCartEntry(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>, cartItemId: String) {
            val requestInterface = getInstance(context).getRequestInstance()
            // The entry to delete is identified only by cartItemId together with the site id.
            requestInterface?.deleteCCoreCurrentCartEntry(ManifestUtils.getSiteId(context), cartItemId)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Edits an existing entry; everything identifying the item travels inside
         * CCoreCartEditItemWS rather than as separate arguments.
         */
        fun editCCoreCartItem(
            context: Context,
            cCoreCartEditItemWS: CCoreCartEditItemWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.editCCoreCartItem(ManifestUtils.getSiteId(context), cCoreCartEditItemWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Takes no payload; the site id is the only request argument.
         */
        fun getCCoreCurrentCart(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            // Same shape as getCCoreUpdatedCart; the two differ only in which request method is
            // called.
            requestInterface?.getCCoreCurrentCart(ManifestUtils.getSiteId(context))?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * The result type here is CCoreDeliveryModesWS, not a cart, so callers need a callback of
         * that type.
         */
        fun getCCoreDeliveryModes(
            context: Context,
            callback: CallFinishedCallback<CCoreDeliveryModesWS>, regionIsocodeShort: String) {
            val requestInterface = getInstance(context).getRequestInstance()
            // regionIsocodeShort is passed unchanged after the site id.
            requestInterface?.getCCoreDeliveryModes(ManifestUtils.getSiteId(context), regionIsocodeShort)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreDeliveryModesWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreDeliveryModesWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Also takes no payload besides the site id.
         */
        fun getCCoreUpdatedCart(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.getCCoreUpdatedCart(ManifestUtils.getSiteId(context))?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * The only function whose success result is a CCoreCartOrderSummaryWS instead of a cart.
         */
        fun placeCCoreOrder(
            context: Context,
            cCoreCartOrderWS: CCoreCartOrderWS,
            callback: CallFinishedCallback<CCoreCartOrderSummaryWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            // The order payload is passed as given; no check is made on it before sending.
            requestInterface?.placeCCoreOrder(ManifestUtils.getSiteId(context), cCoreCartOrderWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartOrderSummaryWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartOrderSummaryWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Removal takes the same CCoreCartPromoWS type that addCCorePromo sends, so the same
         * object can be used for both.
         */
        fun removeCCorePromo(
            context: Context,
            promoCode: CCoreCartPromoWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.removeCCorePromo(ManifestUtils.getSiteId(context), promoCode)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * The callback is typed to Unit, so success carries no cart; callers wanting the new cart
         * state would need a separate fetch.
         */
        fun setCCoreShippingBillingAddress(
            context: Context,
            address: CCoreCartAddressWS,
            defaultCallback: CallFinishedCallback<Unit>) {
            val requestInterface = getInstance(context).getRequestInstance()
            // defaultCallback is enqueued directly, without the relaying wrapper the other
            // functions build.
            requestInterface?.setCCoreShippingBillingAddress(ManifestUtils.getSiteId(context), address)?.let { MyCall(it).enqueue(defaultCallback) }
        }

        /**
         * Callback is the second parameter and the delivery mode payload third, an order shared
         * with updateCCoreShipMethod.
         */
        fun updateCCoreDeliveryMode(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>,
            cCoreEditDeliveryModeWS: CCoreEditDeliveryModeWS) {
            val requestInterface = getInstance(context).getRequestInstance()
            // The edited delivery mode is sent with the site id and the reply is the resulting
            // cart.
            requestInterface?.updateCCoreDeliveryMode(ManifestUtils.getSiteId(context), cCoreEditDeliveryModeWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Reuses CCoreCartAddWS as its payload, the same model type used to add an entry.
         */
        fun updateCCoreShipMethod(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>,
            cCoreCartAddWS: CCoreCartAddWS) {
            val requestInterface = getInstance(context).getRequestInstance()
            // Here only the model is sent; its fields are not passed separately as they are in
            // addCCoreCurrentCartEntry.
            requestInterface?.updateCCoreShipMethod(ManifestUtils.getSiteId(context), cCoreCartAddWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * The PayPal details travel in CCoreAddPayPalWS and the result is the updated cart.
         */
        fun addCCorePayPal(
            context: Context,
            cCoreAddPayPalWS: CCoreAddPayPalWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.addCCorePayPal(ManifestUtils.getSiteId(context), cCoreAddPayPalWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Pairs with removeCCorePromo; both report the updated cart on success.
         */
        fun addCCorePromo(
            context: Context,
            promoCode: CCoreCartPromoWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.addCCorePromo(ManifestUtils.getSiteId(context), promoCode)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        //gift card
        fun addCCoreGiftCard(
            context: Context,
            cCoreCartAddGiftCardWS: CCoreCartAddGiftCardWS,
            callback: CallFinishedCallback<CCoreCartWS>) {
            // The gift card payload is sent whole, while removal below identifies the card only by
            // its number.
            val requestInterface = getInstance(context).getRequestInstance()
            requestInterface?.addCCoreGiftCard(ManifestUtils.getSiteId(context), cCoreCartAddGiftCardWS)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }

        /**
         * Callback precedes giftCardNumber in the parameter list, like
         * deleteCCoreCurrentCartEntry.
         */
        fun removeCCoreGiftCard(
            context: Context,
            callback: CallFinishedCallback<CCoreCartWS>, giftCardNumber: String) {
            val requestInterface = getInstance(context).getRequestInstance()
            // giftCardNumber is passed unchanged after the site id; an empty string is not checked
            // for.
            requestInterface?.removeCCoreGiftCard(ManifestUtils.getSiteId(context), giftCardNumber)?.let { MyCall(it).enqueue(object: CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    callback.onFailure(error)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    callback.onSuccess(result)
                }
            }) }
        }
    }
}
