/*
 * Moshi JSON model wrapping a list of offers, null when absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VipOfferResponseWS(
    val offersResponse: List<VipOfferWS>? = null
)
