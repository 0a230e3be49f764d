package com.pelvarel.mobileapp.webservice.models

/**
 * errorMessage may be set alongside couponCode when a promotion is rejected.
 */
class CCoreCartPromotionResponseWS(
    val couponCode: String?,
    val errorMessage: String?,
    val promoType: String?
)
