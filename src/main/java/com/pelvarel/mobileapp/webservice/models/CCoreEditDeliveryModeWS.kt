/*
 * Moshi-generated JSON model carrying an optional delivery mode, location id and short region
 * code.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCoreEditDeliveryModeWS (
        val selectedDeliveryMode: String?,
        val locationId : String?,
        val regionIsocodeShort: String?
)
