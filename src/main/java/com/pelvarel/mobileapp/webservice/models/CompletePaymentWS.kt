/*
 * Mutable Moshi JSON model; details maps strings to strings, and all fields default to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CompletePaymentWS(
    var cartId: String? = null,
    var details: Map<String, String>? = null,
    var paymentData: String? = null
)
