/*
 * Moshi JSON model of an access token answer with a service id and a customer id.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwilioAccessTokenWS(
    val serviceSid: String? = null,
    val customerId: String? = null,
    val accessToken: String? = null
)
