package com.pelvarel.mobileapp.webservice.models

/**
 * Both the list and each applied promotion inside it may be null.
 */
class CCoreCartPromotionsWS(
    val appliedPromotions: List<CCoreCartAppliedProductPromotionWS?>?
)
