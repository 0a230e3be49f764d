/*
 * Moshi-mapped holder for a cart item edit. Every field is nullable, so JSON keys that are missing
 * become null instead of failing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartEditItemWS(
    val sku: String?,
    val size: String?,
    val productQuantity: String?,
    val productType: String?,
    val giftCardAttributes: CCoreCartGiftCardAttributesWS?,
    val fulfillmentType: String?,
   val locationId: String?,
  val responseFormat: String?

)
