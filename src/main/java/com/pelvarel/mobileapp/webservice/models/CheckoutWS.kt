package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutWS(
    var cartId: String?,
    var deviceId: String? = null,
    var sessionId: String? = null,
    var paymentMethod: String? = null,
    var paymentId: String? = null,
    var encryptedSecurityCode: String? = null,
    var returnUrl: String? = null,
    var paymentPayLoad: String? = null,
    var email: String? = null,
    var termsAndCondition: Boolean? = null,
    var browserInfo: BrowserInfoWS? = null
)
