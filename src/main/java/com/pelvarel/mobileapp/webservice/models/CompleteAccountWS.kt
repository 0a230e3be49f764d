/*
 * Holds the fields Moshi serializes for completing an account; each one is optional and defaults
 * to null.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CompleteAccountWS(

    var uid: String? = null,

    var password: String? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    val inStoreUser: String? = null,

    val loyaltyStatus: Boolean? = null,

    var validationToken: String? = null
)
