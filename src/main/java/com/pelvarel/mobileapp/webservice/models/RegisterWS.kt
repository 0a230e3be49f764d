package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

/**
 * Registration request; the create-account presenter fills it field by field before sending it.
 */
@JsonClass(generateAdapter = true)
class RegisterWS(
    var uid: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var birthday: String? = null,
    var postalCode: String? = null,
    var phoneNumber: String? = null,
    var optIn: Boolean? = null,
    var loyaltyStatus: Boolean? = null,
    var flxTcVersion: String? = null,
    var loyaltyFlxEmailOptIn: Boolean? = null,
    var bannerEmailOptIn: Boolean? = null,
    var gender: String? = null,
    var country: CountryWS? = null,
    var wantToBeVip: Boolean? = null,
    var alreadyVip: Boolean? = null,
    var vipNumber: String? = null,
    var termsAndCondition: Boolean? = null
)
