/*
 * Groups the card, third-party and browser payment details for JSON conversion, each of them
 * optional.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartPaymentInfoWS(

    val ccPaymentInfoWS: CCoreCartCCPaymentInfoWS?,
    val thirdPartyPayment: CCoreCartThirdPartyPaymentInfoWS?,
    val browserInfo: BrowserInfoWS?
)
