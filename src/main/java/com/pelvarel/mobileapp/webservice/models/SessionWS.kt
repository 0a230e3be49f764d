/*
 * Moshi JSON model; data is required, and redirectUrl defaults to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SessionWS(
    val data: DataWS,
    val redirectUrl: String? = null
)
