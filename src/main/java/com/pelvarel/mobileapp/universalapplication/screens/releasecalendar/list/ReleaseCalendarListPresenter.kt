/*
 * Presents one release calendar tab: it turns a product list into section headers through
 * ReleaseCalendarUtils and returns both to the view, and it reports sign-in state so the view can
 * show or hide its login card.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarSectionsCallback
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter

class ReleaseCalendarListPresenter(application: Application,
                                   view: ReleaseCalendarListContract.View) : BasePresenter<ReleaseCalendarListContract.View>(application), ReleaseCalendarListContract.Presenter {
    init {
        // Registers the view with the base presenter at construction.
        this.setView(view, this)
    }

    /**
     * The section callback returns the same list instance together with its computed sections.
     */
    override fun updateForList(list: MutableList<ReleaseCalendarProductWS>) {
        applicationContext.let { context ->
            ReleaseCalendarUtils.parseSections(context, list, object : ReleaseCalendarSectionsCallback {
                override fun onParseSectionsComplete(results: MutableList<SimpleSectionedRecyclerViewAdapter.Section>) {
                    view.refreshReleaseResults(list, results)
                }
            })
        }
    }

    /**
     * Shows the login card only when the web service reports no authenticated user.
     */
    override fun verifyUserLoggedIn() {
        if (!WebService.isAuthenticated(applicationContext)) {
            view.showLoginCard(true)
        } else {
            view.showLoginCard(false)
        }
    }
}
