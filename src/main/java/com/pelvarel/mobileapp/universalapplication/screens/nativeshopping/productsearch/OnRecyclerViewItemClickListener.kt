/*
 * Callback that reports a tapped search result and its position in the list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

interface OnRecyclerViewItemClickListener {
    fun onProductItemClick(product: ProductSearchWS, position: Int)
}
