package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

//Update Shipping Address
@JsonClass(generateAdapter = true)
class UpdateShippingAddressWS constructor(
    val addressId: String? = null,
    val shippingAddress: Boolean? = true
)
