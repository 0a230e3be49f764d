/*
 * Groups delivery options into two lists, for ship-to-store and distribution center.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are non-null with no defaults, so if either key is missing or null, Moshi throws
 * JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class CCoreDeliveryModesWS(
    @field:Json(name="SHIP_TO_STORE")
    val shipToStoreDeliveryModes: List<CCoreDeliveryModeWS>,
    @field:Json(name="DC")
    val distributionCenterDeliveryModes: List<CCoreDeliveryModeWS>
)
