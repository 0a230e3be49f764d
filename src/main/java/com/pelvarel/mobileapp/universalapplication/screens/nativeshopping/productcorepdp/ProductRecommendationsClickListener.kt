/*
 * Handles a tap on a recommended product by logging the click with its list position and then
 * reloading this screen for that product's SKU.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

class ProductRecommendationsClickListener(val fragment: ProductCorePDPFragment) : OnRecyclerViewItemClickListener {

    override fun onProductItemClick(productSearchWS: ProductSearchWS, position: Int) {
        // Items without a SKU are ignored entirely, including analytics.
        productSearchWS.sku?.let { sku ->
            if (fragment.isAttached()) {
                fragment.presenter.sendAnalyticsProductRecommendationsOnClick(productSearchWS, position)
                // Analytics are sent before the refresh, so the click is logged before the product
                // changes.
                fragment.refreshProduct(sku, false)
            }
        }
    }
}
