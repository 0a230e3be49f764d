/*
 * Moshi-mapped gift card details: message, recipient email, from and to names, plus an amount held
 * as a nested price object. Every field may be null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartGiftCardInfoWS(
    val giftMessage: String?,
    val giftReceipientEmail: String?,
    val giftFrom: String?,
    val giftTo: String?,
    val amount: CCoreCartMiscellaneousPriceWS?
)
