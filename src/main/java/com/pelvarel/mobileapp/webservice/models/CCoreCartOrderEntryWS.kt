package com.pelvarel.mobileapp.webservice.models

/**
 * One order line that ties quantity, price, delivery mode and promotions to a cartItemID. Every
 * part may be null.
 */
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
