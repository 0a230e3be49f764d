/*
 * Pairs the shop screen's presenter, which loads the navigation list, reports scan taps and
 * refreshes the cart count, with a view that renders the tabs and a loading state.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopContract {
    interface Presenter : BaseContract.Presenter {
        fun fetchShopNavigation()
        fun sendUserTapsScanEvent()
        fun getCartCount()
    }

    interface View : BaseContract.View {
        fun updateShopNavigation(shopNavList: List<HomeNavWS>)
        fun showProgressBar(show: Boolean)
    }
}
