/*
 * Callbacks that a cart item row reports to: delete, edit with new quantity and size, color and
 * width choices, image tap, and a store locator request for an entry.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import com.pelvarel.mobileapp.cart.models.Entry

interface CartItemClickListener {
    fun onDelete(productCode: String, entry: Entry)
    fun onEdit(
        entryNumber: Long,
        productCode: String,
        quantity: Int,
        size: String,
        color: String,
        width: String)

    fun onProductImageClick(entry: Entry)

    fun onCartStoreLocatorForBopis(
        entryNumber: Long,
        productCode: String,
        quantity: Int,
        size: String,
        width: String)
}
