/*
 * Moshi JSON model of a request carrying a price and a locale.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KlarnaLearnMoreRequestWS(
    val price: Double?,
    val locale: String?
)
