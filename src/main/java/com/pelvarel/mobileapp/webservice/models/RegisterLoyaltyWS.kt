package com.pelvarel.mobileapp.webservice.models

/**
 * Request body for loyalty registration; the first five arguments are required even though each
 * one may be null.
 */
class RegisterLoyaltyWS(
        var phoneNumber: String?,
        var postalCode: String?,
        var flxTcVersion: String?,
        var loyaltyFlxEmailOptIn: Boolean?,
        var loyaltyStatus: Boolean?,
        var uid: String? = null,
        var gender: String? = null,
        var country: CountryWS? = null
)
