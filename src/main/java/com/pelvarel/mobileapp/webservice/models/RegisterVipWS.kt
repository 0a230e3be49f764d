/*
 * Moshi JSON model with names, email and VIP number, all nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterVipWS(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val vipNumber: String?
)
