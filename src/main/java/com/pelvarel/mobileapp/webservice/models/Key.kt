package com.pelvarel.mobileapp.webservice.models

/**
 * Data class, so equality and hashCode cover all three nullable fields.
 */
data class Key(
    val address: String?,
    val trackingLink: String?,
    val giftCardRecipient: String?
)
