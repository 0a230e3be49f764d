/*
 * Holds one service error's numeric code, message, details, reason and type, each nullable for
 * JSON parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartServiceErrorsWS(
    val code: Int?,
    val details: String?,
    val message: String?,
    val reason: String?,
    val type: String?
)
