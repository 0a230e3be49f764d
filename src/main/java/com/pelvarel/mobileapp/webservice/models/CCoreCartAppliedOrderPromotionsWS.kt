/*
 * Groups cart-level and product-level promotion discounts as two nullable lists of one element
 * type.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAppliedOrderPromotionsWS(
    val cartPromotionDiscounts: List<CCoreCartPromotionDiscountWS>?,
    val productPromotionDiscounts: List<CCoreCartPromotionDiscountWS>?)
