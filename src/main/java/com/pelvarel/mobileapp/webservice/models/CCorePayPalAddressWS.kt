/*
 * Moshi-generated JSON model for a PayPal address; every field is nullable, so a null in the JSON
 * is accepted for any of them.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCorePayPalAddressWS(
        val recipientName : String?,
        val city : String?,
        val line1 : String?,
        val postalCode : String?,
        val countryCode : String?,
        val state : String?,
        val addressType : String?

)
