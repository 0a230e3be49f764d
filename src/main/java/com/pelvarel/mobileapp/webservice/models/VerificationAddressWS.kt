package com.pelvarel.mobileapp.webservice.models

/**
 * Address fields are all nullable with defaults, so any subset can be left unset.
 */
class VerificationAddressWS(
        var country: CountryWS? = null,
        var region: RegionWS? = null,
        var line1: String? = null,
        var line2: String? = null,
        var postalCode: String? = null,
        var town: String? = null
)
