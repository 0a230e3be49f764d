/*
 * Checks the guest home feed under Robolectric: which server requests it makes, which rows it
 * shows and what each tap starts. The start helper installs a handler that records every request
 * in requests and answers with the first path prefix that matches. It then launches MainActivity
 * and idles, so the feed has loaded before any assertion. Tests find feed rows by adapter position
 * and read their labels with texts. Some tests call serve themselves to make the server fail or to
 * drive the activity lifecycle directly, and stop shuts down whichever server the test made.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.ReleaseCalendarFragment
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductTransactions
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import io.realm.Realm
import com.pelvarel.mobileapp.widgets.PromotionDialogFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Job 2: the home feed of a guest (home view off, so the first tab, Shop, shows it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeJobTest {

    /**
     * A thread-safe list, because the handler adds to it on the server's thread while the test
     * thread reads it.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Nullable so that stop can run even when a test failed before creating a server.
     */
    private var server: okhttp3.mockwebserver.MockWebServer? = null

    @After
    fun stop() {
        server?.shutdown()
    }

    private fun start(routes: Map<String, MockResponse>): MainActivity {
        server = serve { request ->
            requests += request
            // mapOf keeps insertion order, so routes are tried in the order given and the first
            // matching prefix wins; a broad prefix such as /mcms/ answers every path under it, and
            // anything unmatched gets 404.
            routes.entries.firstOrNull { request.path.orEmpty().startsWith(it.key) }?.value
                ?: MockResponse().setResponseCode(404)
        }
        // Idling after launch runs queued work, so the feed is in place when start returns.
        return launch(MainActivity::class.java).also { idle() }
    }


    /**
     * The feed's RecyclerView, whose adapter count is the number of rows the feed kept.
     */
    private fun feed(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view_shop_landing)

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * then fails the test; the tall screen in the class's Config gives the asserted rows room to
     * lay out.
     */
    private fun row(activity: MainActivity, position: Int): View =
        feed(activity).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Depth-first collection of all TextView text under a view; any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun guestSeesFeedAndOpensBrowseSearchAndProduct() {
        val activity = start(mapOf(
            "/mcms/" to json(HOME_NAV),
            "/api/products/search" to json(SEARCH),
            "/api/content/" to json(PROMOS)))

        // The feed is fetched from the home JSON path, which the /mcms/ route answers.
        assertTrue(requests.any { it.path == "/mcms/en/home.mobile.json" })
        // HOME_NAV has two entries, a browse tile (type 2) and a search row (type 4), and both
        // become rows.
        assertEquals(2, feed(activity).adapter!!.itemCount)
        // The search row asks for its query and shows the products.
        val search = requests.first { it.path!!.startsWith("/api/products/search") }.requestUrl!!
        // The search row sends the query and the sort of its entry's search object as URL
        // parameters.
        assertEquals("new", search.queryParameter("query"))
        assertEquals("newest", search.queryParameter("sort"))
        assertTrue(texts(row(activity, 1)).contains("Air Runner"))
        // One promo: its title shows; tapping it opens the description.
        val promo = activity.findViewById<TextView>(R.id.app_compat_text_view_promo)
        // PROMOS holds exactly one promotion, so its title is the only text shown.
        assertEquals("Free shipping", promo.text.toString())
        promo.performClick()
        idle()
        // Idling first lets the dialog's fragment transaction commit, so the tag lookup can find
        // it.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("Promotion_Dialog") as? PromotionDialogFragment)

        // The browse tile opens the browse grid with its sections.
        row(activity, 0).findViewById<View>(R.id.item_shop_browse_constraint_layout).performClick()
        // The browse tile is row 0 because it is the first entry of HOME_NAV.
        val browse = nextStarted()!!
        assertEquals(BrowseActivity::class.java.name, browse.component!!.className)
        assertEquals("Men", browse.getStringExtra(BrowseFragment.BROWSE_TITLE))
        // The sections travel as a Parcelable list, so the first one arrives still named Shoes.
        assertEquals("Shoes", browse.getParcelableArrayListExtra<HomeNavSectionWS>(BrowseFragment.BROWSE_SECTIONS)!![0].name)

        // "More" opens the full search; a product opens its page.
        row(activity, 1).findViewById<View>(R.id.btn_item_shop_search).performClick()
        // More carries the row's query and uses the entry's name as the search title.
        val more = nextStarted()!!
        assertEquals(ProductSearchActivity::class.java.name, more.component!!.className)
        assertEquals("new", more.getStringExtra("PRODUCT_SEARCH_QUERY"))
        assertEquals("New arrivals", more.getStringExtra("PRODUCT_SEARCH_QUERY_TITLE"))
        row(activity, 1).findViewById<RecyclerView>(R.id.rv_item_shop_search)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // SEARCH has a single product, so position 0 is it, and its sku 12345 becomes the page
        // model's current sku.
        val pdp = nextStarted()!!
        assertEquals(PDPActivity::class.java.name, pdp.component!!.className)
        assertEquals("12345", pdp.getParcelableExtra<PDPModel>("PDP_MODEL_KEY")!!.currentSku)
    }

    @Test
    fun promoBannerRotatesWhileShownAndItsTimerStopsWithTheFeed() {
        // Collects the live threads named default and compares them with the set taken before the
        // activity starts, so threads left by other tests are ignored.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name == "default" && it.isAlive }.toSet()
        val earlierTimers = timers()
        // Two promotions give the pager pages 0 and 1; the rotation set by bannerRotatingTime must
        // turn within the ten idle steps of 60 ms below, so both pages are seen.
        server = serve(mapOf("/mcms/" to HOME_NAV, "/api/content/" to """{"promobannerlabels":{"bannerRotatingTime":50,"promotions":{
            "promoOne":{"promoTitle":"Free shipping"},"promoTwo":{"promoTitle":"New arrivals"}}}}"""))
        // Built with a controller instead of launch so the test can pause, stop and destroy the
        // activity itself.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
        val pager = controller.get().findViewById<ViewPager2>(R.id.promotions_pager)
        val seen = mutableSetOf<Int>()
        repeat(10) { idle(Duration.ofMillis(60)); seen += pager.currentItem }
        assertEquals(setOf(0, 1), seen)

        // Ticks posted before the feed pauses run after it: none starts the timer again.
        Thread.sleep(200)
        controller.pause()
        idle()
        Thread.sleep(200)
        // An empty difference means that no timer thread is left alive after the pause.
        assertEquals(emptySet<Thread>(), timers() - earlierTimers)
        controller.stop().destroy()
    }

    @Test
    fun releaseCarouselShowsLaunchedReleasesAndLeadsToThem() {
        // The server time comes from the core layer's in-process answer (no outside host).
        com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager(app).isMock = true
        // One release launched in the past and one launches in the far future; only the launched
        // one, id 111, appears in the carousel.
        val activity = start(mapOf(
            "/mcms/" to json("""[{"type":3,"gridType":0,"name":"Just dropped"}]"""),
            "/api/release-calendar" to json("""{"releaseCalendarProducts":[
                {"id":"111","name":"Air Max 1","skuLaunchDate":"Jan 10 2020 10:00:00 GMT+0000"},
                {"id":"222","name":"Future Boot","skuLaunchDate":"Dec 10 2030 10:00:00 GMT+0000"}]}""")))
        // The Releases tab's own list is job 16's; here it gets an empty calendar.
        server!!.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Swapping the dispatcher after the feed has loaded leaves the carousel as it is,
            // while any later calendar request gets an empty list.
            override fun dispatch(request: RecordedRequest) = json("""{"releaseCalendarProducts":[]}""")
        }

        // The carousel sits in row 0, the only row, built from the single type 3 entry.
        val releases = row(activity, 0).findViewById<RecyclerView>(R.id.rv_item_shop_releases)
        assertEquals(1, releases.adapter!!.itemCount)
        releases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pdp = nextStarted()!!
        assertEquals(PDPActivity::class.java.name, pdp.component!!.className)
        assertEquals("111", pdp.getParcelableExtra<PDPModel>("PDP_MODEL_KEY")!!.currentSku)

        // "More" switches to the Releases tab on its launched list.
        row(activity, 0).findViewById<View>(R.id.btn_item_shop_releases).performClick()
        idle()
        val releasesTab = activity.supportFragmentManager.findFragmentById(R.id.layout_container)!!
        assertTrue(releasesTab is ReleaseCalendarFragment)
        // The Releases tab receives 2 in arg_myreleases_tab, the value the More button passes for
        // that list.
        assertEquals(2, releasesTab.requireArguments().getInt("arg_myreleases_tab"))
    }

    @Test
    fun feedLeavesOutRowsItsRulesExcludeAndAClosedCoachmarkStaysClosed() {
        // The store row without the store feature, browsing history with fewer than five products
        // and an unknown type are left out.
        var activity = start(mapOf("/mcms/" to json("""[
            {"type":11,"gridType":0,"id":7,"title":"Tip","buttonType":1},
            {"type":10,"gridType":0,"name":"My store"},
            {"type":5,"gridType":0,"name":"Recently browsed"},
            {"type":99,"gridType":0,"name":"Future"},
            {"type":1,"gridType":0,"name":"Launches","url":"pelvarel://launches"}]""")))
        // Five entries go in and two rows come out: the coachmark (type 11) and the deep-link tile
        // (type 1).
        assertEquals(2, feed(activity).adapter!!.itemCount)
        row(activity, 0).findViewById<View>(R.id.iv_close).performClick()
        idle()
        // Closing the coachmark removes its row at once, leaving the Launches tile at position 0.
        assertEquals(1, feed(activity).adapter!!.itemCount)

        // The deep-link tile opens its link.
        row(activity, 0).findViewById<View>(R.id.cl_item_shop_deeplink).performClick()
        val link = nextStarted()!!
        assertEquals(DeepLinkVerificationActivity::class.java.name, link.component!!.className)
        assertEquals("pelvarel://launches", link.dataString)

        // Next time the home screen opens, the closed coachmark is not shown again.
        activity = launch(MainActivity::class.java)
        // A fresh launch against the same server still leaves the coachmark out, so its closed
        // state is kept outside the activity.
        assertEquals(1, feed(activity).adapter!!.itemCount)
        assertTrue(texts(row(activity, 0)).contains("Launches"))
    }

    @Test
    fun recentlyBrowsedRowShowsOnceFiveProductsWereSeen() {
        // Exactly five saved products meet the threshold the recently browsed row needs.
        val realm = Realm.getDefaultInstance()
        (1..5).forEach { BrowsedProductTransactions.save(realm, BrowsedProductDB("sku$it", "Shoe $it")) }
        val activity = start(mapOf("/mcms/" to json("""[{"type":5,"gridType":0,"name":"Recently browsed"}]""")))

        val browsed = row(activity, 0).findViewById<RecyclerView>(R.id.rv_item_shop_search)
        // One card per saved product.
        assertEquals(5, browsed.adapter!!.itemCount)
        val first = browsed.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        val pdp = nextStarted()!!
        assertEquals(PDPActivity::class.java.name, pdp.component!!.className)
        // The tapped card's text includes the product name held by the page model, which ties the
        // card to its saved record.
        assertTrue(texts(first).contains(pdp.getParcelableExtra<PDPModel>("PDP_MODEL_KEY")!!.currentProductName))
        Realm.deleteRealm(realm.configuration)
        realm.close()
    }

    @Test
    fun failedFeedShowsRetryCardAndRetryLoadsIt() {
        var fail = true
        server = serve { request ->
            requests += request
            // While the flag is set, every request fails, including the feed load at launch.
            if (fail) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            else if (request.path!!.startsWith("/mcms/")) json(HOME_NAV) else MockResponse().setResponseCode(404)
        }
        val activity = launch(MainActivity::class.java).also { idle() }

        val card = activity.findViewById<View>(R.id.info_card_error)
        assertEquals(View.VISIBLE, card.visibility)
        // A lost connection is unexpected: the generic message with a retry button.
        assertEquals(app.getString(R.string.generic_error_message),
            card.findViewById<TextView>(R.id.tv_system_error_info).text.toString())

        // Clearing the flag lets the retry's feed request get HOME_NAV; other paths then get 404.
        fail = false
        card.findViewById<View>(R.id.btn_system_error).performClick()
        idle()
        assertEquals(View.GONE, card.visibility)
        // After the retry, the two rows of HOME_NAV show.
        assertEquals(2, feed(activity).adapter!!.itemCount)
    }

    companion object {
        /**
         * A browse tile (type 2) with one section and one item, then a search row (type 4) whose
         * query and sort the tests check.
         */
        const val HOME_NAV = """[
            {"type":2,"gridType":0,"name":"Men","sections":[{"name":"Shoes","items":[{"name":"Running","query":"running"}]}]},
            {"type":4,"gridType":0,"name":"New arrivals","search":{"query":"new","sort":"newest"}}]"""
        /**
         * One product, sku 12345 named Air Runner, on a single page of results.
         */
        const val SEARCH = """{"products":[{"sku":"12345","name":"Air Runner","price":{"formattedValue":"${'$'}90.00","value":90.0}}],
            "pagination":{"currentPage":0,"pageSize":24,"totalPages":1,"totalResults":1}}"""
        /**
         * One promotion with a title and a description; the banner shows the title, and a tap
         * opens the description.
         */
        const val PROMOS = """{"promobannerlabels":{"promotions":{"promoOne":{"promoTitle":"Free shipping","promodescription":"On orders over 50"}}}}"""
    }
}
