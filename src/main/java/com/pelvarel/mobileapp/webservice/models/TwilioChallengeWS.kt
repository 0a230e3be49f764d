/*
 * Moshi JSON model; factorId and customerId are both required non-null strings.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwilioChallengeWS(
    val factorId: String,
    val customerId: String
)
