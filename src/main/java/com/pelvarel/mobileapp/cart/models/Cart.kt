package com.pelvarel.mobileapp.cart.models

import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.webservice.models.CartWS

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
}
