/*
 * Wraps the list of applied promotions; both the list and its entries may be null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPromotionsWS(
    val appliedPromotions: List<CCoreCartAppliedProductPromotionWS?>?
)
