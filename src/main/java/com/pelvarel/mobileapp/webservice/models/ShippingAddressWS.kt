package com.pelvarel.mobileapp.webservice.models

/**
 * Not Parcelable. saveInAddressBook is nullable but defaults to false.
 */
class ShippingAddressWS (
    var shippingAddress: AddressWS? = null,
    var saveInAddressBook :Boolean? = false
)
