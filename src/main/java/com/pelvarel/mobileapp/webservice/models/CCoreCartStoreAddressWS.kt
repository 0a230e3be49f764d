/*
 * Holds a store's contact details and postal address, with both names and codes for state and
 * country, plus an address type. Every field is nullable for Moshi-generated JSON parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartStoreAddressWS(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyName: String?,
    val phoneNumber: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val stateCode: String?,
    val country: String?,
    val countryCode: String?,
    val postalCode: String?,
    val addressType: String?
)
