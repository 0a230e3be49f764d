/*
 * Callback a browsed-product list uses to report which stored product was tapped and where.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB

interface OnBrowsedProductRecyclerViewItemClickListener {
    fun onProductItemClick(product: BrowsedProductDB, position: Int)
}
