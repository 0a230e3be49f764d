package com.pelvarel.mobileapp.webservice.models

/**
 * Each entry names an item taken out of the cart, with all fields optional.
 */
class CCoreCartRemovedCartItemsWS(
    val cartItemId: String?,
    val description: String?,
    val reason: String?,
    val size: String?,
    val sku: String?
)
