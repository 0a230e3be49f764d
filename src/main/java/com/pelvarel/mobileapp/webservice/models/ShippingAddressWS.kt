/*
 * Moshi-serialized pair of a shipping address and a save-to-address-book flag.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShippingAddressWS (
    var shippingAddress: AddressWS? = null,
    var saveInAddressBook :Boolean? = false
)
