/*
 * Carries the old and new passwords, which Moshi serializes under the JSON keys "old" and "new".
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangePasswordWS (

    @field:Json(name = "old")
    var oldPassword: String,

    @field:Json(name = "new")
    var newPassword: String
)
