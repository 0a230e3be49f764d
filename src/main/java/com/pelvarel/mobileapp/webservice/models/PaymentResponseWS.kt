package com.pelvarel.mobileapp.webservice.models

/**
 * Both fields are nullable, so a response may carry no payment list and no default billing
 * address.
 */
class PaymentResponseWS(
    val payments: List<PaymentWS>?,
    val defaultBillingAddress: AddressWS?
)
