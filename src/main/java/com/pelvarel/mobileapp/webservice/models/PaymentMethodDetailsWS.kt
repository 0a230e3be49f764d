/*
 * Moshi JSON model; key and type default to empty strings, and optional and items default to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodDetailsWS(
    val key: String = "",
    val type: String = "",
    val optional: Boolean? = null,
    val items: List<PaymentMethodDetailsItemsWS>? = null
)
