/*
 * Describes one delivery option decoded from JSON, with its name, dates, pricing amounts, flags
 * and the code that identifies it.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * A data class with only nullable properties, so absent keys decode to null and equality compares
 * contents.
 */
@JsonClass(generateAdapter = true)
data class CCoreDeliveryModeWS(
    val name: String?,
    val description: String?,
    val estimatedDate: String?,
    val estimatedDay: String?,
    val freeShipping: Boolean?,
    val rush: Boolean?,
    val standardAmount: Int?,
    val handlingFee: Int?,
    val perItemAmount: Double?,
    val quantityAmount: Double?,
    val premiumShippingAmount: Int?,
    val minDeliveryCost: Int?,
    val overrideProductFreeShipping: Boolean?,
    val shipMethod: String?,
    val code: String?,
    val selected: Boolean?
)
