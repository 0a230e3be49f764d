/*
 * Moshi JSON model of a cart edit; productId and sku must be present and non-null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartEditWS(
    val entryNumber: Int?,
    val productId: String,
    val quantity: Int?,
    val pickupStore: String?,
    val size: String?,
    val sku: String,
    val fulfillmentMode: String?
)
