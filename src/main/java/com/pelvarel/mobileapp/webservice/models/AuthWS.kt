/*
 * Moshi JSON model of an auth answer; each field is nullable, defaulting to null when its key is
 * absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthWS(
    val cartMerged: Boolean? = null,
    val ssoComplete: Boolean? = null,
    val oauthToken: OAuthWS? = null,
    val loyaltyStatus: Boolean? = null,
    val reservationTTLSeconds: Long? = null,
    val redirectUrl: String? = null
)
