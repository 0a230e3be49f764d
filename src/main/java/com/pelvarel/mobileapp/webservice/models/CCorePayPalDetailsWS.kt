/*
 * Moshi-generated JSON model for PayPal payer details, nesting two CCorePayPalAddressWS values
 * whose JSON keys follow the capitalised property names.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCorePayPalDetailsWS(
        val email : String?,
        val firstName : String?,
        val lastName : String?,
        val payerId : String?,
        val CCorePayPalAddressWS : CCorePayPalAddressWS?,
        val CCorePayPalBillingAddressWS : CCorePayPalAddressWS?

)
