package com.pelvarel.mobileapp.webservice.models

/**
 * Each payment kind is optional, so a request may carry card details, a third-party payment, both
 * or neither.
 */
class CCoreCartPaymentInfoWS(

    val ccPaymentInfoWS: CCoreCartCCPaymentInfoWS?,
    val thirdPartyPayment: CCoreCartThirdPartyPaymentInfoWS?,
    val browserInfo: BrowserInfoWS?
)
