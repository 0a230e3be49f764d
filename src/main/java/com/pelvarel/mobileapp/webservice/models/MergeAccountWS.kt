/*
 * Moshi JSON model of profile fields for an account merge; every field is nullable but has no
 * default.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MergeAccountWS(
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val phoneNumber: String?,
    val postalCode: String?,
    val flxTcVersion: String?,
    val loyaltyFlxEmailOptIn: Boolean?,
    val loyaltyStatus: Boolean?
)
