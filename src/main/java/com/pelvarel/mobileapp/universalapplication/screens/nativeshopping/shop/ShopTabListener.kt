/*
 * Styles the shop tab bar's custom text views by selection state. A selected tab becomes bold in
 * the accent colour and has its page view tracked; an unselected tab returns to normal weight in
 * the inactive colour. Tabs without a custom view skip the styling but are still tracked.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.google.android.material.tabs.TabLayout

class ShopTabListener(private val shopNavList: List<HomeNavWS>,
                      private val activity: FragmentActivity,
                      private val fragment: ShopFragment) :
        TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView as AppCompatTextView?
        customView?.setTypeface(null, Typeface.BOLD)
        // tab.position is used as an index into shopNavList, so the list must line up with the
        // tabs, as it does in updateShopNavigation; items without a trackingId send no page view.
        shopNavList[tab.position].trackingId?.let {
            val instance = AppAnalytics.getInstance(fragment.requireContext())
            instance.trackPageView("shop-#{analyticsTag}".formatWithMap(mapOf("analyticsTag" to it)))
        }
        customView?.setTextColor(ContextCompat.getColor(activity, R.color.tab_accent_selected_color))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView as AppCompatTextView?
        customView?.setTypeface(null, Typeface.NORMAL)
        customView?.setTextColor(ContextCompat.getColor(activity, R.color.tab_primary_active_unselected_color))
    }
}
