package com.pelvarel.mobileapp.webservice.models

/**
 * Order-level and product-level discounts kept in separate nullable lists.
 */
class CCoreCartAppliedOrderPromotionsWS(
    val cartPromotionDiscounts: List<CCoreCartPromotionDiscountWS>?,
    val productPromotionDiscounts: List<CCoreCartPromotionDiscountWS>?)
