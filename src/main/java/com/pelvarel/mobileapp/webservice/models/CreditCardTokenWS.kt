package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * Answer of the card tokenizing call.
 */
@JsonClass(generateAdapter = true)
class CreditCardTokenWS(
    val token: String? = null
)
