/*
 * Gives ViewPager2 one fragment per HomeNavWS entry: entries whose navType equals BRAND_NAV_TYPE
 * (2) get a brand fragment, and all others get a section fragment. shopNavList can be replaced,
 * but the pager only sees the change after the caller notifies the adapter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopPagerAdapter(
    var shopNavList: List<HomeNavWS>,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    companion object {
        const val SHOP_NAV_KEY = "shop_nav_key"
        const val SELECTED_SHOP_TAB_INDEX_KEY = "selected_shop_tab_index_key"
        const val BRAND_NAV_TYPE = 2
    }


    override fun createFragment(position: Int): Fragment {
        // The position indexes shopNavList directly, so the list must not shrink without the
        // adapter being notified.
        return if (shopNavList[position].navType == BRAND_NAV_TYPE) {
            ShopNavBrandFragment.newInstance(shopNavList[position])
        } else {
            ShopNavSectionFragment.newInstance(shopNavList[position])
        }
    }

    override fun getItemCount(): Int =
        shopNavList.size

}
