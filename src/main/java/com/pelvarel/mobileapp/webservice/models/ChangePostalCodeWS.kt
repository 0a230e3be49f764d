/*
 * Moshi JSON model carrying one postal code string, which may be null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangePostalCodeWS(
    val postalCode: String?
)
