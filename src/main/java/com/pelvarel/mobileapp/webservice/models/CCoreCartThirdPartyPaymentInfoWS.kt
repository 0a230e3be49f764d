/*
 * Carries a third-party payment's method, payload, result code, URLs and related strings, each
 * nullable, for Moshi-generated JSON conversion.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartThirdPartyPaymentInfoWS(

    val paymentMethod: String?,
    val paymentPayLoad: String?,
    val returnUrl: String?,
    val resultCode: String?,
    val md: String?,
    val paReq: String?,
    val paRes: String?,
    val paymentData: String?,
    val termUrl: String?,
    val redirectUrl: String?
)
