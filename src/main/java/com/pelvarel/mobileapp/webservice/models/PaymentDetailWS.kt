package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentDetailWS(
    val id: String? = null,
    val flApiCCNumber: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val cardType: CardTypeWS? = null,
    val defaultPayment: Boolean? = null
)
