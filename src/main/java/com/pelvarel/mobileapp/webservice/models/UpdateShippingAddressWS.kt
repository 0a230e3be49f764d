package com.pelvarel.mobileapp.webservice.models

//Update Shipping Address
class UpdateShippingAddressWS constructor(
    val addressId: String? = null,
    val shippingAddress: Boolean? = true
)
