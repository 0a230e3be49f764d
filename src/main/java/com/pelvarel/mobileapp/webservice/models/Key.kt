/*
 * Holds three nullable strings that Moshi maps to and from JSON.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Key(
    val address: String?,
    val trackingLink: String?,
    val giftCardRecipient: String?
)
