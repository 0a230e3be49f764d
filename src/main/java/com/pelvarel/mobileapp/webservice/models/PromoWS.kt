/*
 * Moshi JSON wrapper around banner labels, null when the key is absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoWS(
    val promobannerlabels: PromoBannerLabelsWS? = null
)
