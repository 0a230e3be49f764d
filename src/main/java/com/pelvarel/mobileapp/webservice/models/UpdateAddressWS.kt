package com.pelvarel.mobileapp.webservice.models

/**
 * Request body for an address update; companyName defaults to null so callers may omit it, while
 * every other field must be passed explicitly, even if null.
 */
class UpdateAddressWS(
    var billingAddress: Boolean?,
    var country: CountryWS?,
    var defaultAddress: Boolean?,
    var email: String?,
    var firstName: String?,
    var formattedAddress: String?,
    var id: String?,
    var lastName: String?,
    var line1: String?,
    var line2: String?,
    var phone: String?,
    var postalCode: String?,
    var region: RegionWS?,
    var setAsBilling: Boolean?,
    var setAsDefaultBilling: Boolean?,
    var setAsDefaultShipping: Boolean?,
    var shippingAddress: Boolean?,
    var town: String?,
    var visibleInAddressBook: Boolean?,
    var type: String?,
    var isFPO: Boolean?,
    var regionFPO: String?,
    var companyName: String? = null
)
