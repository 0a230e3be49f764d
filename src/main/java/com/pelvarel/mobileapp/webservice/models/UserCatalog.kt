/*
 * Moshi JSON model of contact, address and preference details; every field is nullable with no
 * default, so the constructor takes all fifteen.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserCatalog(
    val country: String?,
    val subscribe: Boolean?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val region: String?,
    val street: String?,
    val street2: String?,
    val city: String?,
    val zipCode: String?,
    val gender: String?,
    val shoeSize: String?,
    val comment: String?,
    val sport: String?
)
