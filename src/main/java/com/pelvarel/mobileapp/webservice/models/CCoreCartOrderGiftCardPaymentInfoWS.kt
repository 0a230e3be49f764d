package com.pelvarel.mobileapp.webservice.models

/**
 * Gift card payment that records the remaining balance and the amount taken from the card.
 */
class CCoreCartOrderGiftCardPaymentInfoWS(
    val svcNumber: String?,

    val balanceAmount: CCoreCartMiscellaneousPriceWS?,

    val deducedAmount: CCoreCartMiscellaneousPriceWS?
)
