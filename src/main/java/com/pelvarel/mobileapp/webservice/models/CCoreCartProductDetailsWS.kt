/*
 * Describes a cart product's name, SKU, size, type and flags, with every field nullable for
 * Moshi-generated JSON parsing.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartProductDetailsWS(
    val name: String?,
    val sku: String?,
    val size: String?,
    val poExpectedDt: String?,
    val productType: String?,
    val skuExclusions: Boolean?,
    val launchProduct: Boolean?
)
