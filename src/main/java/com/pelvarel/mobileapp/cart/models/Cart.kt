package com.pelvarel.mobileapp.cart.models

import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.webservice.models.CartWS
import com.squareup.moshi.Moshi

/**
 * The shopper's cart as the screens use it: the web service cart with its entries prepared for
 * display.
 */
data class Cart(val cartWS: CartWS) {
    val entries: List<Entry> = Entry.parseList(cartWS.entries)

    val guid get() = cartWS.guid
    val deliveryAddress get() = cartWS.deliveryAddress
    val deliveryModeGroups get() = cartWS.deliveryModeGroups
    val paymentInfo get() = cartWS.paymentInfo
    val subTotal get() = cartWS.subTotal
    val totalPrice get() = cartWS.totalPrice
    val totalPriceWithTax get() = cartWS.totalPriceWithTax
    val totalUnitCount get() = cartWS.totalUnitCount

    val shippingModes: List<ShippingMode>
        get() = DeliveryUtils.buildDeliveryModesList(deliveryModeGroups, entries)

    /** Two carts are equal when the service sent the same content (review checks this before an order). */
    override fun equals(other: Any?) = other is Cart && json() == other.json()

    override fun hashCode() = json().hashCode()

    private fun json() = adapter.toJson(cartWS)

    private companion object {
        val adapter = Moshi.Builder().build().adapter(CartWS::class.java)
    }
}
