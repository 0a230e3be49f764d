/*
 * Pairs a coupon code with a promo type and an error message, each nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPromotionResponseWS(
    val couponCode: String?,
    val errorMessage: String?,
    val promoType: String?
)
