/*
 * Checks that MainActivity's bottom navigation puts the right fragment into R.id.layout_container
 * for each tab. The test starts a local server with no routes, so every request gets 404. It then
 * turns on enable_home and launches MainActivity through JobTestSupport. Finally it clicks each
 * menu item, idling the main looper before reading the container.
 */
package com.pelvarel.mobileapp.universalapplication

import android.view.View
import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.MessageCenterInboxFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop.ShopFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding.HomeFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.ReleaseCalendarFragment
import com.pelvarel.mobileapp.core.storage.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The frame: MainActivity's bottom navigation shows each tab's fragment. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobTest {

    @Test
    fun bottomNavigationShowsEachTabsFragment() {
        // serve also destroys any screens that an earlier test left open in this application,
        // before this test launches its own.
        serve(emptyMap())
        PrefManager.setBooleanPreference(JobTestSupport.app, "enable_home", true)
        val main = launch(MainActivity::class.java)
        // This reads the container afresh on each call, so it reflects the fragment after each
        // click, not the first one.
        fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.layout_container)
        assertEquals(HomeFragment::class.java, shown()?.javaClass)

        // Home comes last, so the loop also shows that tapping back to a tab left earlier swaps
        // its fragment in again.
        for ((item, type) in listOf(
            R.id.menu_shop to ShopFragment::class.java,
            R.id.menu_releases to ReleaseCalendarFragment::class.java,
            R.id.menu_inbox to MessageCenterInboxFragment::class.java,
            R.id.menu_myaccount to MyAccountFragment::class.java,
            R.id.menu_home to HomeFragment::class.java,
        )) {
            main.findViewById<View>(item).performClick()
            idle()
            assertEquals(type, shown()?.javaClass)
        }
    }
}
