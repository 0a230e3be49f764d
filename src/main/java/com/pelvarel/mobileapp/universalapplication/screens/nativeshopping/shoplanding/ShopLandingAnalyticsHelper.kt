/*
 * Sends one "home-tile" analytics event when a shop landing tile is tapped. Nothing is sent when
 * the nav item has no tracking id. The event carries that id under eVar85. When a tapped product
 * is passed in, it also carries a product string with that product's sku and a quantity of 1.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import timber.log.Timber

object ShopLandingAnalyticsHelper {

    fun trackItemClick(context: Context, homeNavWS: HomeNavWS, selectedSearch: ProductSearchWS? = null, selectedRecentSearch: BrowsedProductDB? = null) {
        // Inside apply, `this` is the non-null tracking id, so everything below runs only when the
        // id exists.
        homeNavWS.trackingId?.apply {
            Timber.d("Home Nav Tracking ID Clicked: %s", this)
            val contextData = HashMap<String, String>()
            val product = ProductString.Builder()

            // Tracks the item clicked from recent searches list
            selectedRecentSearch?.sku?.let { sku ->
                product.product(sku).quantity(1)
                contextData["&&products"] = product.toString()
            }

            // Tracks the item clicked from recommended products list
            if (selectedSearch?.sku != null && selectedSearch.price?.formattedValue != null) {
                // The recommended product's line also carries its formatted price. It is added
                // only when both its sku and its price text are non-null.
                product.product(selectedSearch.sku).quantity(1).price(selectedSearch.price.formattedValue).build()
                // This uses the same key as the recent-search branch, so when both products are
                // given this entry replaces the earlier one.
                contextData["&&products"] = product.toString()
            }
            // The tracking id is always sent, whether or not a product string was added.
            contextData["eVar85"] = this

            AppAnalytics.getInstance(context).trackEvent("home-tile", contextData)
        }
    }
}
