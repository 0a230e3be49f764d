/*
 * Models a whole cart as Moshi reads it from the web service JSON, gathering addresses, delivery
 * choices, entries, gift card and payment details, coupons and price totals into nested model
 * types. Every property has a default, so a key missing from the JSON leaves false or null. Unlike
 * CartProductWS and CartUserWS, it is not Parcelable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartWS(

    val cartMerged: Boolean = false,

    val deliveryAddress: AddressWS? = null,

    val deliveryItemsQuantity: Long? = null,

    val deliveryMode: DeliveryModeWS? = null,

    val deliveryModeGroups: DeliveryModeGroupsWS? = null,

    @field:Json(name = "displaySheerIDFrame")
    val displaySheerIdFrame: Boolean = false,

    val entries: List<EntryWS>? = null,

    val gfPaymentInfo: List<GiftCardPaymentInfoWS>? = null,

    val appliedCoupons: List<AppliedCouponsWs>? = null,

    val giftBoxAdded: Boolean = false,

    val giftBoxPrice: PriceWS? = null,

    val giftOrder: Boolean = false,

    val guid: String? = null,

    @field:Json(name = "cartContainGiftCard")
    val isCartContainGiftCard: Boolean = false,

    @field:Json(name = "carthasOnlyEMailGiftCard")
    val isCarthasOnlyEMailGiftCard: Boolean = false,

    val isFreeShippingEligible: Boolean = false,

    val militaryPromoRemoved: Boolean = false,

    val militaryVerified: Boolean = false,

    val net: Boolean = false,

    val orderDiscounts: PriceWS? = null,

    val paymentAddress: AddressWS? = null,

    val paymentInfo: PaymentWS? = null,

    val pickupItemsQuantity: Int? = null,

    val productDiscounts: PriceWS? = null,

    val remainingBalanceForCC: Double? = null,

    val subTotal: PriceWS? = null,

    val totalDiscounts: PriceWS? = null,

    val totalItems: Long? = null,

    val totalPrice: PriceWS? = null,

    val totalPriceWithTax: PriceWS? = null,

    val totalTax: PriceWS? = null,

    val totalUnitCount: Long? = null,

    val type: String? = null,

    val user: CartUserWS? = null,

    val reservationTTLSeconds: Long? = null

)
