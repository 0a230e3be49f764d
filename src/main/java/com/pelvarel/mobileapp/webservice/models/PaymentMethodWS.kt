/*
 * Moshi JSON model of one payment method; every field is null when absent except minAmount and
 * maxAmount.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodWS(
    val channel: String? = null,
    val type: String? = null,
    val key: String? = null,
    val gatewayMerchantId: String? = null,
    val brands: List<String>? = null,
    val merchantCapabilities: List<String>? = null,
    val displayName: String? = null,
    val minAmount: Float = 0f,
    val maxAmount: Float = 0f,
    val currency: String? = null,
    val details: List<PaymentMethodDetailsWS>? = null
)
