/*
 * Moshi JSON model pairing an order number with an email, both nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderStatusWS(
    val orderNumber: String?,
    val email: String?
)
