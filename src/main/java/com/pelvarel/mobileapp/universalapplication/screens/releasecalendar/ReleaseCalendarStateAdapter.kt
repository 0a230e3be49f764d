/*
 * Builds the release calendar pager's tabs and routes product lists and selections to their list
 * fragments. The constructor adds the tabs in order: upcoming (type 0), my releases (type 1, only
 * with launch reservation) and launched (type 2). Fragments are created up front, and
 * createFragment hands back those same instances. updateForList finds tabs by type, while
 * setProductId and setSku find them by title.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.models.ReleaseTab
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ReleaseCalendarStateAdapter : FragmentStateAdapter {
    /**
     * Each listFragment call uses releaseFragList.size as the position of the tab being added, so
     * tabs must be appended in page order.
     */
    constructor(fa: FragmentActivity, context: Context) : super(fa) {
        val upcomingListFrag = listFragment(fa)
        upcomingListFrag.setTabType(0)
        releaseFragList.add(ReleaseTab(context.getString(R.string.release_calendar_section_upcoming), context.getString(R.string.release_calendar_section_upcoming), upcomingListFrag, 0))

        if (context.isLaunchReservation()) {
            val myReleasesFrag: ReleaseCalendarListFragment = listFragment(fa)
            myReleasesFrag.setTabType(1)
            val myReleasesSection = ReleaseTab(context.getString(R.string.release_calendar_section_my_releases), context.getString(R.string.release_calendar_section_my_releases_a11y), myReleasesFrag, 1)
            myReleasesSection.contentDescription = context.getString(R.string.release_calendar_section_my_releases_a11y)
            releaseFragList.add(myReleasesSection)
        }

        val launchedReleasesFrag: ReleaseCalendarListFragment = listFragment(fa)
        launchedReleasesFrag.setTabType(2)
        releaseFragList.add(ReleaseTab(context.getString(R.string.release_calendar_section_launched), context.getString(R.string.release_calendar_section_launched), launchedReleasesFrag, 2))
    }

    /**
     * Tabs in page order. Kotlin runs this initializer right after the super call, before the
     * constructor body fills the list.
     */
    private val releaseFragList = ArrayList<ReleaseTab>()

    /**
     * The pager tags each page's fragment "f" plus its position and, after the activity is
     * recreated, shows the fragment restored under that tag, so that one is the tab's fragment.
     */
    private fun listFragment(fa: FragmentActivity) =
        fa.supportFragmentManager.findFragmentByTag("f${releaseFragList.size}") as? ReleaseCalendarListFragment
            ?: ReleaseCalendarListFragment.newInstance()

    /**
     * Matches on type, not position: when my releases is absent, type 2 finds the launched tab at
     * position 1. Returns null for a type with no tab.
     */
    private fun getReleaseTab(i: Int): ReleaseTab? {
        for (tab in releaseFragList) {
            if (tab.type == i) {
                return tab
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return releaseFragList.size
    }

    override fun createFragment(position: Int): ReleaseCalendarListFragment {
        // Returns the prebuilt fragment and throws if a tab has none.
        return releaseFragList[position].frag!!
    }

    fun getPageTitle(position: Int): CharSequence? {
        return releaseFragList[position].title
    }

    fun setProductId(context: Context, productId: String) {
        for (tab in releaseFragList) {
            // Matching on the title finds the upcoming tab at whatever position it holds.
            if (tab.title == context.getString(R.string.release_calendar_section_upcoming)) {
                tab.frag!!.setProductId(productId)
                break
            }
        }
    }

    fun setSku(context: Context, sku: String) {
        for (tab in releaseFragList) {
            if (tab.title == context.getString(R.string.release_calendar_section_launched)) {
                tab.frag!!.setSku(sku)
                break
            }
        }
    }

    fun updateForList(i: Int, list: List<ReleaseCalendarProductWS>) {
        // Hands over a mutable copy; a type with no tab is ignored.
        getReleaseTab(i)?.frag?.updateForList(list.toMutableList())
    }
}
