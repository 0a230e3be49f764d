/*
 * Moshi JSON model of one applied promotion: code and description, default null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartAppliedProductPromotionWS(
    val code: String? = null,
    val description: String? = null
)
