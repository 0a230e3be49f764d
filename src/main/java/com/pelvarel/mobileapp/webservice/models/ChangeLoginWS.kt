/*
 * Moshi JSON model with the current password and the new login, both nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangeLoginWS(
    val currentPassword: String?,
    val newLogin: String?
)
