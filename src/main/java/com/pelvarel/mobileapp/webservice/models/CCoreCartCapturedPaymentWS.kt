package com.pelvarel.mobileapp.webservice.models

/**
 * Captured payment; gift card payments form a nullable list alongside the card details.
 */
class CCoreCartCapturedPaymentWS(val cardNumber: String?,
                                 val cardType: CCoreCartCardTypeWS?,
                                 val defaultPayment: Boolean?,
                                 val expiryMonth: String?,
                                 val expiryYear: String?,
                                 val amountCaptured: CCoreCartMiscellaneousPriceWS?,
                                 val challengePaymentInfo: CCoreCartChallengePaymentInfoWS?,
                                 val gfPaymentInfo: List<CCoreCartOrderGiftCardPaymentInfoWS>?
    )
