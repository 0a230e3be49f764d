/*
 * Wraps a mutable list of delivery modes for Moshi JSON parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryModesWS(var deliveryModes: MutableList<DeliveryModeWS>)
