/*
 * Describes one promotion discount, with its base id, code, description and amount, all nullable
 * for Moshi JSON conversion.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPromotionDiscountWS(
    val basePromoId: Int?,
    val promoCode: String?,
    val description: String?,
    val discountAmount: CCoreCartMiscellaneousPriceWS?
)
