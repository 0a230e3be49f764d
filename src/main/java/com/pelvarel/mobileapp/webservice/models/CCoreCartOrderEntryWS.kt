/*
 * Represents one order line from the web service, grouping quantity, price, delivery mode,
 * promotions, store address, product details and gift card data as nested Moshi-parsed models.
 * Unlike CCoreCartItemsWS, it is not Parcelable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartOrderEntryWS(

    val cartItemID: String?,

    val quantity: Int?,

    val fulfillment: CCoreCartFulfillmentWS?,

    val priceData: CCoreCartPriceWS?,

    val deliveryMode: CCoreCartOrderDeliveryModeWS?,

    val appliedPromotions: CCoreCartAppliedOrderPromotionsWS?,

    val storeAddress: CCoreCartStoreAddressWS?,

    val productDetails: CCoreCartProductDetailsWS?,

    val giftCardInfo: CCoreCartGiftCardInfoWS?
)
