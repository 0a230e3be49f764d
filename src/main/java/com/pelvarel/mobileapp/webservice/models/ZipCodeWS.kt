/*
 * Wraps one required zip code string for Moshi's generated JSON adapter.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZipCodeWS(
        var zipCode: String
)
