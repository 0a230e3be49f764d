package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressListWS(
    val addresses: List<AddressWS>? = null,
    val additionalAddress: List<AddressWS>? = null,
    val defaultShippingAddress: AddressWS? = null,
    val defaultBillingAddress: AddressWS? = null
)
