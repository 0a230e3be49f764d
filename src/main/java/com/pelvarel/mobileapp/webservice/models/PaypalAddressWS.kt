/*
 * Moshi JSON model of a postal address; all eight string fields are nullable and have no defaults.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaypalAddressWS(
    val countryCodeAlpha2: String?,
    val firstName: String?,
    val lastName: String?,
    val streetAddress: String?,
    val locality: String?,
    val postalCode: String?,
    val recipientName: String?,
    val region: String?
)
