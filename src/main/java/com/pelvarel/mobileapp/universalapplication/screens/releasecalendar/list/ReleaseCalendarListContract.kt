/*
 * Defines the contract between one release calendar list tab and its presenter. The presenter
 * takes a product list, works out its section headers and hands both back through
 * refreshReleaseResults. It also checks sign-in so the view can show or hide a login card.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter

class ReleaseCalendarListContract {
    interface View : BaseContract.View {
        fun refreshReleaseResults(list: MutableList<ReleaseCalendarProductWS>, sections: MutableList<SimpleSectionedRecyclerViewAdapter.Section>)
        fun setupEmptyView(emptyMessage: String)
        fun hideEmptyCardView()
        fun showLoginCard(show: Boolean)
        fun startSignInActivity()
    }

    interface Presenter : BaseContract.Presenter {
        fun updateForList(list: MutableList<ReleaseCalendarProductWS>)
        fun verifyUserLoggedIn()
        /**
         * Refreshes the stored loyalty record of a member from the service.
         */
        fun getLoyaltyInfo()
    }
}
