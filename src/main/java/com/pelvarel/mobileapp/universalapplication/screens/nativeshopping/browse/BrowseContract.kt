/*
 * Pairs the browse screen's view, which reacts to a tapped navigation section item, with a
 * presenter that fetches the cart count.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

class BrowseContract {
    interface View: BaseContract.View {
        fun onItemClicked(homeNavSectionModel: HomeNavSectionItemWS)
    }

    interface Presenter: BaseContract.Presenter {
        fun getCartCount()
    }
}
