package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * Body of the card tokenizing call (paygate/cct): the client-side encrypted card fields.
 */
@JsonClass(generateAdapter = true)
class CreditCardFormWS(
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null
)
