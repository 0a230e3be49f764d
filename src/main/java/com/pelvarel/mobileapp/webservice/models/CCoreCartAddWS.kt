/*
 * Moshi model of one cart line to add, with item identifiers, quantity, product type, fulfillment
 * mode, location and optional gift card attributes. Every field is nullable, so Moshi accepts any
 * of them being absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAddWS(val sku: String?,
                     val size: String?,
                     val cartItemId: String?,
                     val productQuantity: String?,
                     val productType: String?,
                     val giftCardAttributes: CCoreCartGiftCardAttributesWS?,
                     val fulfillmentMode: String?,
                     val locationId: String?

    )
