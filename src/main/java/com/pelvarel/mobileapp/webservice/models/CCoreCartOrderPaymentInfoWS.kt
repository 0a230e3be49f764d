/*
 * Wraps an order's captured payment in a single nullable field for Moshi parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartOrderPaymentInfoWS(
    val capturedPayment: CCoreCartCapturedPaymentWS?
)
