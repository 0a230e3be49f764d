package com.pelvarel.mobileapp.webservice.models

/**
 * Groups entries by one fulfillment type; the list can be changed after construction.
 */
class CCoreCartFulfillmentGroupingsWS(
    val fulfillmentType: String,
    val orderEntries: MutableList<CCoreCartOrderEntryWS>
    )
