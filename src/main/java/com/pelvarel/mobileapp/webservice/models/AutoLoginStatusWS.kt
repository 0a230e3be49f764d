/*
 * Moshi JSON model of an auto-login result; every field defaults to null when its key is missing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutoLoginStatusWS(
    val message: String? = null,
    val type: String? = null,
    val success: Boolean? = null,
    val cartMerged: Boolean? = null,
    val oauthToken: OAuthWS? = null,
    val redirectUrl: String? = null
)
