/*
 * Moshi JSON model; uid and password are required, and captchaToken defaults to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginWS(
    val uid: String,
    val password: String,
    val captchaToken: String? = null
)
