/*
 * Moshi-mapped fulfillment details for a cart item. All fields are nullable, so any missing key
 * parses to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartFulfillmentWS(
    val availableForPickup: Boolean?,
    val fulfillmentType: String?,
    val fulfillmentMode: String?,
    val fulfillmentLocationId: String?,
    val fulfillmentChannel: String?

)
