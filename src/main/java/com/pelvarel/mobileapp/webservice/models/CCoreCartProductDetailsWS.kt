package com.pelvarel.mobileapp.webservice.models

/**
 * Every product detail is nullable, including both boolean flags.
 */
class CCoreCartProductDetailsWS(
    val name: String?,
    val sku: String?,
    val size: String?,
    val poExpectedDt: String?,
    val productType: String?,
    val skuExclusions: Boolean?,
    val launchProduct: Boolean?
)
