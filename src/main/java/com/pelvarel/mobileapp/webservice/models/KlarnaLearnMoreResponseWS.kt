/*
 * Moshi JSON model holding one URL, null when the key is absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KlarnaLearnMoreResponseWS(
    val url: String? = null
)
