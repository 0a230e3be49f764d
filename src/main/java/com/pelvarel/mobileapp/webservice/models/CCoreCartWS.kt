package com.pelvarel.mobileapp.webservice.models

/**
 * Every property is nullable, so a response that leaves out any field still parses, and each
 * reader must handle null. CCoreCartWS is a plain class rather than a data class, so it has no
 * generated equals, hashCode or copy. Comparing two instances checks identity, not field values.
 * reservationTTLsec is a Double that can be null, not a number of seconds that defaults to zero.
 */
class CCoreCartWS (
    val appliedCoupons: List<CCoreCartAppliedCouponsWS>?,
    val appliedOrderPromotions: List<CCoreCartAppliedPromotionsWS>?,
    val appliedProductPromotions: List<CCoreCartAppliedPromotionsWS>?,
    val billingAddress: CCoreCartAddressWS?,
    val cartId: String?,
    val cartItems: List<CCoreCartItemsWS>?,
    val cartMerged: Boolean?,
    val deliveryCost: CCoreCartMiscellaneousPriceWS?,
    val eligiblePaymentTypesForCart: List<String>?,
    val gfPaymentInfo: List<CCoreCartGiftCardPaymentInfoWS>?,
    val giftBoxAdded: Boolean?,
    val giftBoxPrice: CCoreCartMiscellaneousPriceWS?,
    val hasGiftCard: Boolean?,
    val hasOnlyEmailGiftCard: Boolean?,
    val isGiftCardEligible: Boolean?,
    val isPaypalEligible: Boolean?,
    val isPaypalPresent: Boolean?,
    val militaryDiscountVerificationStatus: String?,
    val militaryPromoRemoved: Boolean?,
    val paymentInstallments: CCoreCartPaymentInstallmentsWS?,
    val remainingBalanceForCC: CCoreCartMiscellaneousPriceWS?,
    val reservationTTLsec: Double?,
    val selectedDeliveryModeCode: String?,
    val serviceMessage: CCoreCartServiceMessageWS?,
    val shippingAddress: CCoreCartAddressWS?,
    val sku: String?,
    val subTotal: CCoreCartMiscellaneousPriceWS?,
    val totalDiscounts: CCoreCartMiscellaneousPriceWS?,
    val totalPrice: CCoreCartMiscellaneousPriceWS?,
    val totalPriceWithTax: CCoreCartMiscellaneousPriceWS?,
    val totalTax: CCoreCartMiscellaneousPriceWS?,
    val totalUnitCount: Int?,
    val user: CCoreCartUserWS?
)
