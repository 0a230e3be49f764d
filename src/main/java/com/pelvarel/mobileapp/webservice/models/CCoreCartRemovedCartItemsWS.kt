/*
 * Describes a cart item reported as removed, with its id, SKU, size, description and reason, all
 * nullable.
 */
package com.pelvarel.mobileapp.webservice.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CCoreCartRemovedCartItemsWS(
    val cartItemId: String?,
    val description: String?,
    val reason: String?,
    val size: String?,
    val sku: String?
)
