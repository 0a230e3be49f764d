/*
 * Moshi JSON model: a delivery mode id and an optional list of entry numbers.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryModeUpdateWS(
    val deliveryModeId: String?,
    val entryNumbers: List<Int>? = null
)
