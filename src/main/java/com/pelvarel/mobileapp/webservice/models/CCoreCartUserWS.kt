/*
 * Identifies the cart's user by several ids, email, names and type, with every field nullable for
 * JSON parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartUserWS(
    val customerMasterId: String?,
    val email: String?,
    val firstName: String?,
    val flxId: String?,
    val id: String?,
    val lastName: String?,
    val relateCustomerId: String?,
    val type: String?
)
