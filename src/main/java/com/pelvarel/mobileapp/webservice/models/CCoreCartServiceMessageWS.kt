package com.pelvarel.mobileapp.webservice.models

/**
 * serviceErrors entries are non-null, unlike the other two lists, whose entries may be null.
 */
class CCoreCartServiceMessageWS(

    val promotionResponse: List<CCoreCartPromotionResponseWS?>?,
    val removedCartItems: List<CCoreCartRemovedCartItemsWS?>?,
    val serviceErrors: List<CCoreCartServiceErrorsWS>?
)
