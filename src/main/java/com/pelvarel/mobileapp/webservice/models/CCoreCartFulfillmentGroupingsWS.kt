/*
 * Groups order entries under one fulfillment type. Both fields are non-null, so the generated
 * adapter rejects JSON that lacks either.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartFulfillmentGroupingsWS(
    val fulfillmentType: String,
    val orderEntries: MutableList<CCoreCartOrderEntryWS>
    )
