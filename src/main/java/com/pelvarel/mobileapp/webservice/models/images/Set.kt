/*
 * Moshi JSON model of an image set; item must be a list.
 */
package com.pelvarel.mobileapp.webservice.models.images

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Set(val pv: String?, val type: String?, val n: String?, val item: List<Image>)
