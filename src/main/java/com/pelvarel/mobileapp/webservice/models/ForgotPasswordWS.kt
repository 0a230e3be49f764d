/*
 * Moshi JSON model with one required, non-null uid string.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForgotPasswordWS(
    val uid: String
)
