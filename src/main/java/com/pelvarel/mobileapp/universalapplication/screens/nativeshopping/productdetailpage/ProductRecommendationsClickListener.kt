/*
 * Handles a tap on a recommended product. It acts only when the item has a SKU and the fragment is
 * attached. Then it makes that SKU current, sends a recommendations click analytics event and asks
 * the hosting PDPActivity to refetch the product. Finally it expands the app bar with animation.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import androidx.fragment.app.FragmentActivity
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.google.android.material.appbar.AppBarLayout

class ProductRecommendationsClickListener(val fragment: PDPFragment, val activity: FragmentActivity, val applyActivity: FragmentActivity): OnRecyclerViewItemClickListener {

    override fun onProductItemClick(data: ProductSearchWS, position: Int) {
        data.sku?.let { clickedSku ->
            if (fragment.isAttached()) {
                fragment.currentProductSku = clickedSku
                // The evar label counts slots from one, so a tap at position 0 is reported as
                // recommendations-1.
                val ap = ProductString.Builder().product("csrl_clk").event(132).quantity(1).price(data.price?.value.toString()).evar(79, clickedSku, "recommendations-${position + 1}").build()
                val params = hashMapOf("&&events" to "event132")
                params["&&products"] = ap.toString()
                AppAnalytics.getInstance(activity)
                        .trackEvent("Adobe Recommendations Clicks", params)
                val act = fragment.activity
                // Only a PDPActivity host refetches; with any other host the SKU is stored and
                // tracked but nothing reloads.
                act.let{ (it as? PDPActivity)?.reFetchTheProductWithTheCurrentSku(fragment.currentProductSku)}
                applyActivity.findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true, true)
            }
        }
    }

}
