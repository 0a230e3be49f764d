package com.pelvarel.mobileapp.webservice.models

/**
 * Every field may be null except user, which the constructor always requires; list entries may
 * themselves be null.
 */
class CCoreCartOrderSummaryWS(

    val orderNumber: String?,
    val orderCreationDate: String?,
    val site: String?,
    val totalItems: Long?,
    val pickupItemsQuantity: Long?,
    val shipItemsQuantity: Long?,
    val shippingAddress: CCoreCartAddressWS?,
    val billingAddress: CCoreCartAddressWS?,
    val promotions: CCoreCartPromotionsWS?,
    val payment: CCoreCartOrderPaymentInfoWS?,
    val fulfillmentGroupings: List<CCoreCartFulfillmentGroupingsWS?>?,
    val user: CCoreCartUserWS,
    val orderPricing: CCoreCartOrderPricingWS?

)
