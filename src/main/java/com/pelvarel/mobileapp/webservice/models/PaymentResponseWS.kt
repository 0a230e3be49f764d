/*
 * Moshi-decoded response with a nullable list of payments and a default billing address.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentResponseWS(
    val payments: List<PaymentWS>?,
    val defaultBillingAddress: AddressWS?
)
