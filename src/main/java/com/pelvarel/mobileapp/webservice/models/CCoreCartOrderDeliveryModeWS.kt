/*
 * Describes one delivery option for an order: display fields, rush and selected flags, and its
 * cost as a CCoreCartMiscellaneousPriceWS, filled by Moshi.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartOrderDeliveryModeWS(

    val name: String?,

    val description: String?,

    val estimatedDate: String?,

    val estimatedDay: String?,

    val freeShipping: Boolean?,

    val rush: Boolean?,

    val deliveryCost: CCoreCartMiscellaneousPriceWS?,

    val selected: Boolean?,

    val shipMethod: String?,

    val modeCode: String?
)
