package com.pelvarel.mobileapp.webservice.models

/**
 * basePromoId is an Int while promoCode is free text; either may be absent.
 */
class CCoreCartPromotionDiscountWS(
    val basePromoId: Int?,
    val promoCode: String?,
    val description: String?,
    val discountAmount: CCoreCartMiscellaneousPriceWS?
)
