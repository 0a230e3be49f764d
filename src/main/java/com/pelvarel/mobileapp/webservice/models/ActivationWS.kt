/*
 * JSON model pairing an activation token with an optional email address.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivationWS @JvmOverloads constructor(
    val activationToken: String,
    val email: String? = null
)
