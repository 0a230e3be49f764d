/*
 * Moshi JSON model of a response with a nonce and nested details.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaypalResponseWS(
    val type: String?,
    val details: PaypaldetailsWS?,
    val nonce: String?,
    val description: String?
)
