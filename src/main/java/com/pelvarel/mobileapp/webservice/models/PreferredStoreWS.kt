/*
 * Moshi JSON model of a store, with every field defaulting to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreferredStoreWS(
    val storeNumber: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val town: String? = null,
    val region: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val isocodeShort: String? = null
) {
    /**
     * Aliases: each getter returns the matching JSON field; for example, city returns town and
     * zipcode returns postalCode.
     */
    val storeId get() = storeNumber
    val city get() = town
    val state get() = region
    val zipcode get() = postalCode
}
