/*
 * Groups promotion results, removed cart items and service errors for JSON parsing; only
 * serviceErrors declares its entries non-null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartServiceMessageWS(

    val promotionResponse: List<CCoreCartPromotionResponseWS?>?,
    val removedCartItems: List<CCoreCartRemovedCartItemsWS?>?,
    val serviceErrors: List<CCoreCartServiceErrorsWS>?
)
