/*
 * Robolectric tests open the Releases tab of MainActivity against a MockWebServer that answers
 * every path with CALENDAR. They check the upcoming list, the product page and its learn-more
 * screen, rebuilding after recreate, brand filtering, and a deep link to the launched tab.
 * releasesTab holds back the calendar answer with a CountDownLatch until the pager's first page
 * fragment exists, so the answer lands in a list that has already been built. The controller and
 * server fields carry a test's activity and stub between helper calls, and the server is shut down
 * after each test.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.ProductUpcomingPDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.learnmore.ProductUpcomingPDPLearnMoreActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter.ReleaseCalendarFilterActivity
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 16: the Releases tab lists the server's releases and opens an upcoming one's page. */
@RunWith(RobolectricTestRunner::class)
class ReleaseCalendarJobTest {

    /**
     * Set by releasesTab or by the deep-link test. The After method shuts it down only when it was
     * set.
     */
    private var server: MockWebServer? = null

    @After
    fun stop() {
        // Runs after every test, so each test's server is stopped before the next one starts.
        server?.shutdown()
    }

    /**
     * Assigned in releasesTab and in the deep-link test. The recreate and filter tests read it, so
     * they must call releasesTab first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Order matters: set the mock flag, start the server, set the flags, build the activity, click
     * the tab, wait for page f0, then release the calendar answer.
     */
    private fun releasesTab(): MainActivity {
        // The server time comes from the core layer's in-process answer (no outside host).
        com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager(app).isMock = true
        // The calendar is answered once the pager has built its pages, as over a real network.
        val pagesBuilt = CountDownLatch(1)
        // The handler runs on the server's thread and blocks only for release-calendar paths. If
        // the latch is never counted down, await gives up after 10 seconds and the answer is sent
        // anyway.
        server = serve { request ->
            if (request.path!!.startsWith("/api/release-calendar")) pagesBuilt.await(10, TimeUnit.SECONDS)
            // Every path gets the same calendar body, whatever it asks for.
            json(CALENDAR)
        }
        PrefManager.setBooleanPreference(app, "enable_launch_reservation", true)
        PrefManager.setBooleanPreference(app, "enable_online_reservation", true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        main.findViewById<View>(R.id.menu_releases).performClick()
        // FragmentStateAdapter tags its fragments "f" plus the item id, and with default ids "f0"
        // is the first page.
        idleUntil { main.supportFragmentManager.findFragmentByTag("f0") != null }
        // Releasing the latch lets the blocked calendar request be answered. The idle() that
        // follows delivers that answer to the list.
        pagesBuilt.countDown()
        idle()
        return main
    }

    /** The upcoming tab's list (the pager's first page, tagged f0). */
    private fun upcoming(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f0")!!
        .requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar)

    /** The product names the upcoming tab's list shows now. */
    private fun upcomingNames(main: MainActivity): List<String> {
        val list = upcoming(main)
        // Robolectric does no real layout here, so the list is measured with unspecified specs and
        // laid out 5000 pixels tall. That gives every row a child view.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Only children that have the name view count, so rows without one are skipped by
        // mapNotNull.
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text?.toString()
        }
    }

    @Test
    fun releasesTabListsUpcomingReleasesAndOpensTheirPage() {
        val main = releasesTab()
        // Only two names appear. The third product, whose launch date has passed, is left out of
        // the upcoming page.
        assertEquals(listOf("Air Max 1", "Court Boot"), upcomingNames(main))

        val list = upcoming(main)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text == "Court Boot" }
            .performClick()
        val page = nextStarted()!!
        assertEquals(ProductUpcomingPDPActivity::class.java.name, page.component!!.className)
        // The started intent carries the product as a parcel, and its reservation comes from
        // CALENDAR's second product.
        val product = page.getParcelableExtra<ReleaseCalendarProductWS>("RELEASE_CALENDAR_PRODUCT")!!
        assertEquals("222", product.id)
        assertEquals("p2", product.reservation!!.productId)

        // The page shows the product; "learn more" opens how entries work.
        val pdp = launch(ProductUpcomingPDPActivity::class.java, page)
        // The title comes from the product name, and the pill text comes from the reservation
        // status "Open".
        assertEquals("Court Boot", pdp.supportActionBar!!.title)
        assertEquals("Open", pdp.findViewById<TextView>(R.id.tv_pdp_pill).text.toString())
        pdp.findViewById<View>(R.id.btn_entry_options_learn_more).performClick()
        val learnMore = nextStarted()!!
        assertEquals(ProductUpcomingPDPLearnMoreActivity::class.java.name, learnMore.component!!.className)
        // The test only checks that the learn-more screen launches without throwing.
        launch(ProductUpcomingPDPLearnMoreActivity::class.java, learnMore)
    }

    @Test
    fun recreatedReleasesTabListsTheReleasesAgain() {
        releasesTab()
        // The latch was already counted down, so the rebuilt activity's calendar request is
        // answered at once.
        controller.recreate()
        idle()
        // After recreate, controller.get() returns the new activity instance.
        assertEquals(listOf("Air Max 1", "Court Boot"), upcomingNames(controller.get()))
    }

    @Test
    fun brandFilterNarrowsTheList() {
        val main = releasesTab()
        shadowOf(main).clickMenuItem(R.id.action_filter)
        val filter = shadowOf(main).nextStartedActivityForResult
        // Two products are Nike and one is Jordan, yet the list holds each brand once. It is
        // sorted because its order is not fixed.
        assertEquals(listOf("Jordan", "Nike"), filter.intent
            .getStringArrayListExtra(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST)!!.sorted())
        // The filter screen answers with one brand; the list narrows when the tab shows again.
        controller.pause()
        shadowOf(main).receiveResult(filter.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED, arrayListOf("Jordan")))
        controller.resume()
        idle()
        // Only the Jordan product is upcoming.
        assertEquals(listOf("Court Boot"), upcomingNames(main))
    }

    @Test
    fun launchedItemDeepLinkOpensTheLaunchedTab() {
        // No latch is used here, so the calendar is answered as soon as it is asked for.
        com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager(app).isMock = true
        server = serve { json(CALENDAR) }
        val link = Intent(app, MainActivity::class.java)
            .putExtra("arg_selected_item", R.id.menu_releases).putExtra("deeplink_launched_item", "333")
        controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        idle()
        val releases = controller.get().supportFragmentManager.findFragmentById(R.id.layout_container)!!
        // Item 1 is the pager's second page.
        assertEquals(1, releases.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    /**
     * Three products from two brands. Only "222" has a reservation, with two sizes. "333" has a
     * launch date before the other two, and the other two dates are still ahead.
     */
    companion object {
        const val CALENDAR = """{"releaseCalendarProducts":[
            {"id":"111","name":"Air Max 1","brandName":"Nike","skuLaunchDate":"Dec 10 2030 10:00:00 GMT+0000"},
            {"id":"222","name":"Court Boot","brandName":"Jordan","skuLaunchDate":"Dec 11 2030 10:00:00 GMT+0000",
             "reservation":{"productId":"p2","reservationId":"r2","status":"Open","statusCode":1,
               "sizes":[{"us":"9","uk":"8","eu":"43"},{"us":"10","uk":"9","eu":"44"}]}},
            {"id":"333","name":"Old Runner","brandName":"Nike","skuLaunchDate":"Jan 10 2020 10:00:00 GMT+0000"}]}"""
    }
}
