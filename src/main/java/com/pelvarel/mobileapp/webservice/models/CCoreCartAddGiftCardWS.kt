/*
 * Moshi JSON model carrying a gift card number and pin, both nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAddGiftCardWS(
    val giftCardNumber: String?,
    val giftCardPin: String?
)
