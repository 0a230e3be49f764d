/*
 * Moshi JSON model of payer details, holding separate billing and shipping addresses as nested
 * nullable models.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaypaldetailsWS(
    val billingAddress: PaypalAddressWS?,
    val countryCode: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val payerId: String?,
    val phone: String?,
    val shippingAddress: PaypalAddressWS?
)
