/*
 * Moshi JSON model with first and last names, both allowed to be null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangeNameWS(
    val firstName: String?,
    val lastName: String?
)
