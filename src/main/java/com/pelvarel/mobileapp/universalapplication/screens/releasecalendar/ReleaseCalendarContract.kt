/*
 * Pairs a view and a presenter for the release calendar. The presenter fetches releases and the
 * cart count. The view shows progress and list updates, and opens an upcoming product page for a
 * chosen release.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ReleaseCalendarContract {
    interface View : BaseContract.View {
        fun showProgressBar(show: Boolean)
        fun updateList(position: Int, releases: List<ReleaseCalendarProductWS>)
        fun navigateToUpcomingPdp(release: ReleaseCalendarProductWS)
    }

    interface Presenter : BaseContract.Presenter {
        val brandList: List<String>
        val brandImagesList: List<String>
        fun getReleaseCalendar(secondChance: List<String>, getMore: Boolean)
        fun getCartCount()
    }
}
