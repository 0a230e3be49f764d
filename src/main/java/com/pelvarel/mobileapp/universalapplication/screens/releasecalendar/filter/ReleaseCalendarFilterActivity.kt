/*
 * Hosts the release calendar filter screen: it reads three string lists (all filter values, the
 * already selected ones and image URLs) from the launching intent and hands them to
 * ReleaseCalendarFilterFragment, which does the selecting. The constants are shared keys: the
 * fragment uses them for its arguments and for the result intent it returns with RESULT_OK when
 * Apply is pressed, while leaving by the close icon or back sets no result.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import kotlinx.android.synthetic.main.activity_secret.*

class ReleaseCalendarFilterActivity : BaseActivity() {

    companion object {

        var RELEASE_CALENDAR_FILTER_LIST = "release_calendar_filter_list"
        var RELEASE_CALENDAR_FILTER_LIST_SELECTED = "release_calendar_filter_list_selected"
        var RELEASE_CALENDAR_FILTER_LIST_IMAGES = "release_calendar_filter_list_images"

        var RELEASE_CALENDAR_FILTER_REQUEST_CODE = 9001
    }

    private fun initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_primary_24dp)
        toolbar.setNavigationContentDescription(getString(R.string.generic_close_a11y))

        setTitle(R.string.release_calendar_filter_title)

        setupToolbar(toolbar, count_down_timer, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_secret)

        val extras = intent.extras

        // Missing extras or a missing key leave a list null; the fragment turns nulls into empty
        // lists.
        val releaseCalendarFilterList = extras?.getStringArrayList(RELEASE_CALENDAR_FILTER_LIST)
        val releaseCalendarFilterSelected = extras?.getStringArrayList(RELEASE_CALENDAR_FILTER_LIST_SELECTED)
        val releaseCalendarFilterImages = extras?.getStringArrayList(RELEASE_CALENDAR_FILTER_LIST_IMAGES)

        // After recreation the existing fragment is reused, so the intent lists only reach a
        // freshly created instance.
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame) as? ReleaseCalendarFilterFragment
                ?: ReleaseCalendarFilterFragment.newInstance(releaseCalendarFilterList, releaseCalendarFilterSelected, releaseCalendarFilterImages)

        replaceFragment(fragment, R.id.content_frame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the close icon set in initToolbar like back; the item still goes on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        initToolbar()

        AppAnalytics.getInstance(this).trackPageView("release_calendar_filter")
    }
}
