package com.pelvarel.mobileapp.webservice.models

/**
 * All fields nullable; nothing here marks pickup as required.
 */
class CCoreCartFulfillmentWS(
    val availableForPickup: Boolean?,
    val fulfillmentType: String?,
    val fulfillmentMode: String?,
    val fulfillmentLocationId: String?,
    val fulfillmentChannel: String?

)
