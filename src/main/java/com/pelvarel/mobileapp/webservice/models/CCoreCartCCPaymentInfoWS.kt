/*
 * Moshi model of card payment input: saved and default flags, a payment id, a security code, the
 * encrypted card number, expiry and code values, and a card token and alias.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * Boolean? keeps an absent flag distinct from false.
 */
@JsonClass(generateAdapter = true)
class CCoreCartCCPaymentInfoWS (val savedPayment: Boolean?,
                                val defaultPayment: Boolean?,
                                val securityCode: String?,
                                val paymentId: String?,
                                val encryptedCardNumber: String?,
                                val encryptedExpiryMonth: String?,
                                val encryptedExpiryYear: String?,
                                val encryptedSecurityCode: String?,
                                val creditCardToken: String?,
                                val creditCardAlias: String?
    )
