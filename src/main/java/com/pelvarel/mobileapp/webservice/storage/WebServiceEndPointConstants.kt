/*
 * Holds relative path templates for the cart, order and payment web calls, and a String extension
 * that turns every {guid} into "current", so "api/users/carts/{guid}/paypal" becomes
 * "api/users/carts/current/paypal" while paths without {guid} come back unchanged. Braced segments
 * such as {site} or {entryNumber} are left for the caller to fill. The older paths are relative,
 * whereas each CCORE path starts with "/", which under standard URL resolution replaces the whole
 * path of a base URL instead of appending to it.
 */
package com.pelvarel.mobileapp.webservice.storage

object WebServiceEndPointConstants {

    const val GET_CURRENT_CART = "api/users/carts/{guid}"
    const val ADD_CURRENT_CART_ENTRY = "api/users/carts/{guid}/entries"
    /**
     * Same string as ADD_CURRENT_CART_ENTRY, so anything that separates adding from editing lies
     * outside this path.
     */
    const val EDIT_CART_ENTRY = "api/users/carts/{guid}/entries"
    const val DELETE_CURRENT_CART_ENTRY = "api/users/carts/{guid}/entries/{entryNumber}"
    const val UPDATE_CART_TO_PAYPAL = "api/users/carts/{guid}/paypal"
    const val ADD_PROMO_CODE = "api/users/carts/{guid}/vouchers"
    const val UPDATE_SHIPPING_ADDRESS = "api/users/carts/{guid}/addresses/shipping"

    const val UPDATE_PAYMENT_ADDRESS = "api/users/carts/{guid}/set-billing"

    const val UPDATE_DELIVERY_MODE = "api/users/carts/{guid}/deliverymode"
    const val GET_DELIVERY_MODES = "api/users/carts/{guid}/deliverymodes"

    const val REMOVE_PROMO_CODE = "api/users/carts/{guid}/vouchers/{VoucherCode}"
    const val DELETE_PAYPAL_FROM_CART = "api/users/carts/{guid}/paypal"

    /**
     * Same path as UPDATE_SHIPPING_ADDRESS, just as DELETE_PAYPAL_FROM_CART repeats
     * UPDATE_CART_TO_PAYPAL.
     */
    const val ADD_SHIPPING_ADDRESS = "api/users/carts/{guid}/addresses/shipping"

    /**
     * The email is a path segment here, so characters reserved in paths must be encoded when the
     * placeholder is filled.
     */
    const val SET_GUEST_EMAIL = "api/users/carts/{guid}/email/{email}"

    const val ADD_GIFT_CARD = "api/users/carts/{guid}/add-giftcard"
    const val REMOVE_GIFT_CARD = "api/users/carts/{guid}/remove-giftcard"

    /* Create Order */
    const val CHECK_OUT_V2 = "api/v2/users/orders"
    const val CHECK_OUT_EU = "api/users/orders"
    const val CHECK_OUT_EU_ADYEN = "api/users/orders/adyen"

    /* Complete Payment */
    const val COMPLETE_PAYMENT_V2 = "api/v2/users/orders/completePayment"
    const val COMPLETE_PAYMENT_EU = "api/users/orders/completePayment"



    /* ALL CCORE End points*/
    const val ADD_CCORE_CURRENT_CART_ENTRY = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem"

    const val GET_CCORE_CURRENT_CART = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/getCart"
    const val EDIT_CCORE_CART_ITEM = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/editCartItem"
    const val DELETE_CCORE_CURRENT_CART_ENTRY = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/removeCartItem/{cartItemId}"
    const val ADD_CCORE_PROMO = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/addPromoCode"
    const val REMOVE_CCORE_PROMO = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/removePromoCode"
    const val SET_CCORE_SHIPPING_BILLING_ADDRESS = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/address"
    /**
     * Takes a second placeholder, {regionIsocodeShort}, in the middle of the path besides {site}.
     */
    const val GET_CCORE_DELIVERY_MODES = "/zgw/carts/co-cart-aggregation-service/site/{site}/regionIsocodeShort/{regionIsocodeShort}/cart/getDeliveryModes"
    const val UPDATE_CCORE_SHIP_METHOD = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/updateShipMethod"
    const val ADD_CCORE_GIFT_CARD = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/addGiftCard"
    /**
     * The template already carries a query string, so the gift card number is sent as the number
     * query parameter rather than as a path segment.
     */
    const val REMOVE_CCORE_GIFT_CARD = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/removeGiftCard?number={giftCardNum}"

    const val ADD_CCORE_PAYPAL = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/paypal"
    const val UPDATE_CCORE_DELIVERY_MODE = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/deliveryMode"
    const val PLACE_CCORE_ORDER = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/placeOrder"
    const val GET_CCORE_UPDATED_CART = "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/getUpdatedCart"
}

// Replaces the {guid} placeholder with "current"
fun String.getOriginalUrl(): String = this.replace("{guid}", "current")
