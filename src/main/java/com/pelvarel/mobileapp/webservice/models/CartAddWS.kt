/*
 * Moshi JSON model of an add-to-cart body; omitted fields take the defaults below, and the rest
 * are null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartAddWS(
    var productId: String = "",
    var productQuantity: Int = 1,
    var pickupStore: String? = null,
    val eddEligible: Boolean? = null,
    val pickupDateEarliest: String? = null,
    val pickupDateLatest: String? = null,
    var additionalAttributes: CartAddAdditionalAttributesWS? = null,
    var fulfillmentMode: String? = null,
    var entryType: String? = null
)
