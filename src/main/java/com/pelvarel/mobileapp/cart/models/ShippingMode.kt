package com.pelvarel.mobileapp.cart.models

import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeWS

/**
 * One delivery section of the cart: the entries shipped one way, the delivery mode group they
 * belong to and, once known, the delivery modes the shopper can pick for them.
 */
class ShippingMode(
    val entries: List<Entry>,
    var deliveryModes: List<DeliveryModeWS>?,
    val deliveryMode: DeliveryModeGroupWS,
    val type: DeliveryModeGroupEnum
)
