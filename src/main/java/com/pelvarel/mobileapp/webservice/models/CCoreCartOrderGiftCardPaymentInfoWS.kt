/*
 * Gift card payment record holding the svcNumber plus balance and deduced amounts, both
 * CCoreCartMiscellaneousPriceWS, parsed by Moshi.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartOrderGiftCardPaymentInfoWS(
    val svcNumber: String?,

    val balanceAmount: CCoreCartMiscellaneousPriceWS?,

    val deducedAmount: CCoreCartMiscellaneousPriceWS?
)
