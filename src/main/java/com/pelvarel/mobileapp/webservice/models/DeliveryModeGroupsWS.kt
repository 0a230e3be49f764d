/*
 * Moshi JSON model grouping delivery modes; ship-to-store is a list, while the other three are
 * single groups.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryModeGroupsWS(
    val shipToHomeDeliveryMode: DeliveryModeGroupWS? = null,
    val emailDeliveryMode: DeliveryModeGroupWS? = null,
    val shipFromStoreDeliveryMode: DeliveryModeGroupWS? = null,
    val shipToStoreDeliveryMode: List<DeliveryModeGroupWS>? = null
)
