package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterWS(
    val uid: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val postalCode: String? = null,
    val phoneNumber: String? = null,
    val optIn: Boolean? = null,
    val loyaltyStatus: Boolean? = null,
    val flxTcVersion: String? = null,
    val loyaltyFlxEmailOptIn: Boolean? = null
)
