/*
 * Moshi JSON model wrapping a country list, null when the key is absent.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountriesWS(
    var countries: List<CountryWS>? = null
)
