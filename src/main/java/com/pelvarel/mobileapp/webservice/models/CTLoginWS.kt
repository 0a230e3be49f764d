/*
 * Moshi JSON model holding only a redirect URL, null when the key is absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CTLoginWS(
    val redirectUrl: String? = null
)
