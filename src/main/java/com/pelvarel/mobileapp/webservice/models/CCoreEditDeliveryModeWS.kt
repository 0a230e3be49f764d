package com.pelvarel.mobileapp.webservice.models

/**
 * All fields are nullable, so any of them may be absent.
 */
data class CCoreEditDeliveryModeWS (
        val selectedDeliveryMode: String?,
        val locationId : String?,
        val regionIsocodeShort: String?
)
