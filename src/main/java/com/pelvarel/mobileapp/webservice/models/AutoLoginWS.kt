/*
 * Moshi JSON model; userId is required, so JSON missing it fails to parse.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutoLoginWS(
    val userId: String,
    val token: String? = null
)
