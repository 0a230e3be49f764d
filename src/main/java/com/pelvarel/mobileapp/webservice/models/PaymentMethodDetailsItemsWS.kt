/*
 * Moshi JSON model of an id and a name, each empty when missing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodDetailsItemsWS(
    val id: String = "",
    val name: String = ""
)
