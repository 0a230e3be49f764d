/*
 * Moshi JSON model with sku, quantity and price, all nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PotentialLoyaltyPointsWS(
    val sku: String?,
    val quantity: Int?,
    val price: Double?
)
