/*
 * Moshi JSON model of a promo title and description, both defaulting to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoOffersWS(
    val promoTitle: String? = null,
    val promodescription: String? = null
)
