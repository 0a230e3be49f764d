package com.pelvarel.mobileapp.webservice.models

/**
 * Only billingAddress is non-null; shippingAddress, payment and all flags may be omitted.
 */
class CCoreCartOrderWS(

    val deviceId: String?,
    val siteId: String?,
    val salesPersonId: String?,
    val sid: String?,
    val preferredLanguage: String?,
    val termsAndCondition: Boolean?,
    val optIn: Boolean?,
    val isNoChargeOrder: Boolean?,
    val cookieSetTime: String?,
    val email: String?,
    val checkoutType: String?,
    val payment: CCoreCartPaymentInfoWS?,
    val shippingAddress: CCoreCartAddressWS?,
    val billingAddress: CCoreCartAddressWS
)
