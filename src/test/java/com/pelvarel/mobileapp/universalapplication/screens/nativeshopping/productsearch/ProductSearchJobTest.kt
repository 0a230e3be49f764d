/*
 * Exercises keyword search, category pages, recent searches and the sort/filter screen under
 * Robolectric with a fixed screen configuration. start installs a mock server that records only
 * search and category-page requests, hands them to the test's answer, and returns 404 for
 * everything else. Tests launch ProductSearchActivity directly or with query extras, drive it
 * through the toolbar SearchView or the result rows, and read the recorded query parameters and
 * the rendered text. Sort and filter are tested by launching the intent the search screen started,
 * acting on its tab pages, and passing its result intent back with receiveResult. stop shuts the
 * server down and wipes the default Realm after each test.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.SortFilterActivity
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Job 4: keyword search from the toolbar, the results, recent searches, sort and filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProductSearchJobTest {

    /**
     * Only search and category-page requests are added here, so single() and last() refer to those
     * calls alone.
     */
    private val searches = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Kept so that stop can shut the server down after each test.
     */
    private var server: MockWebServer? = null

    @After
    fun stop() {
        server?.shutdown()
        // Deleting the default Realm and closing the instance keeps data written by one test's
        // screens out of the next test.
        Realm.getDefaultInstance().let { Realm.deleteRealm(it.configuration); it.close() }
    }

    private fun start(answer: (RecordedRequest) -> MockResponse) {
        server = serve { request ->
            if (request.path!!.startsWith("/api/products/search") || request.path!!.startsWith("/api/pages/category")) {
                searches += request
                answer(request)
            } else MockResponse().setResponseCode(404)
        }
    }


    /**
     * Collects the text of every TextView under the view, depth-first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun searchFor(activity: Activity, query: String) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The SearchView is searched for among the toolbar's direct children only; first throws if
        // none is there.
        val searchView = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is SearchView } as SearchView
        // Passing true submits the query, which starts the search request, and idle lets it
        // finish.
        searchView.setQuery(query, true)
        idle()
    }

    private fun results(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view_shop_search_result)

    @Test
    fun keywordSearchShowsResultsRemembersTheTermAndOpensProduct() {
        start { json(RESULTS) }
        val activity = launch(ProductSearchActivity::class.java)
        // The recent-searches card stays hidden until a term has been searched.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_recent_product_search_items).visibility)

        searchFor(activity, "runner")
        // single() also checks that exactly one search request was sent.
        val url = searches.single().requestUrl!!
        assertEquals("runner", url.queryParameter("query"))
        // The first search asks for page 0.
        assertEquals("0", url.queryParameter("currentPage"))
        assertTrue(texts(results(activity)).contains("Air Runner"))
        // The count text is built from the totalResults of 2 in RESULTS.
        assertEquals(app.getString(R.string.native_shopping_search_results_count, "2"),
            activity.findViewById<TextView>(R.id.tv_filter_results).text.toString())

        results(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pdp = nextStarted()!!
        assertEquals(PDPActivity::class.java.name, pdp.component!!.className)
        // The first result row opens the product page with its sku, 12345, as the current SKU.
        assertEquals("12345", pdp.getParcelableExtra<PDPModel>("PDP_MODEL_KEY")!!.currentSku)

        // Opened again, the screen offers the term; tapping it searches it again.
        val again = launch(ProductSearchActivity::class.java)
        val recent = again.findViewById<ViewGroup>(R.id.linear_layout_recent_product_search_list)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.cv_recent_product_search_items).visibility)
        // The searched term is the only recent entry on the relaunched screen.
        assertEquals(listOf("runner"), texts(recent))
        recent.getChildAt(0).performClick()
        idle()
        assertEquals("runner", searches.last().requestUrl!!.queryParameter("query"))
        assertTrue(texts(results(again)).contains("Air Runner"))
    }

    @Test
    fun sortChosenInSortFilterReordersTheResults() {
        start { json(RESULTS) }
        val intent = Intent(app, ProductSearchActivity::class.java)
            .putExtra("PRODUCT_SEARCH_QUERY", "runner")
            .putExtra("PRODUCT_SEARCH_QUERY_TITLE", "Runners")
        val activity = launch(ProductSearchActivity::class.java, intent)
        // PRODUCT_SEARCH_QUERY_TITLE sets the toolbar title, while PRODUCT_SEARCH_QUERY is the
        // term that gets searched.
        assertEquals("Runners", activity.supportActionBar!!.title)

        activity.findViewById<View>(R.id.iv_btn_filter).performClick()
        // The filter button starts the sort/filter screen for a result; the test launches that
        // screen itself from the recorded intent.
        val sortFilterIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SortFilterActivity::class.java.name, sortFilterIntent.component!!.className)
        val sortFilter = launch(SortFilterActivity::class.java, sortFilterIntent)
        // The filter tab asks for the facets of the current query.
        assertEquals("runner:relevance", searches.last().requestUrl!!.queryParameter("query"))

        // Tag f1 is the sort page and f0 is the filter page of the sort/filter screen.
        val sortPage = sortFilter.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        val sorts = sortPage.findViewById<RecyclerView>(R.id.recycler_view_sort_fragment)
        // The sort rows list the names from the sorts array of RESULTS.
        assertEquals(listOf("Relevance", "Price low-high"), texts(sorts))
        sorts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.sort_menu_item_title).performClick()
        sortFilter.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(sortFilter.isFinishing)
        val result = shadowOf(sortFilter).resultIntent
        // Applying finishes the screen and hands back the chosen sort's code, price-asc, not its
        // label.
        assertEquals("price-asc", result.getStringExtra("selected_sort"))

        // Delivering the result to the search screen makes it search again with the sort added and
        // the query unchanged.
        shadowOf(activity).receiveResult(sortFilterIntent, Activity.RESULT_OK, result)
        idle()
        val sorted = searches.last().requestUrl!!
        assertEquals("price-asc", sorted.queryParameter("sort"))
        assertEquals("runner:relevance", sorted.queryParameter("query"))
    }

    @Test
    fun filterValueNarrowsTheSearchAndIsHandedBack() {
        // Matches the brand filter whether the colon is percent-encoded as %3A or left raw, and
        // answers with FILTERED only then.
        start { if (it.path!!.contains("brand%3ANike") || it.path!!.contains("brand:Nike")) json(FILTERED) else json(RESULTS) }
        val activity = launch(ProductSearchActivity::class.java,
            Intent(app, ProductSearchActivity::class.java).putExtra("PRODUCT_SEARCH_QUERY", "runner"))
        activity.findViewById<View>(R.id.iv_btn_filter).performClick()
        val sortFilterIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val sortFilter = launch(SortFilterActivity::class.java, sortFilterIntent)

        val filters = sortFilter.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 is the Brand facet header, and tapping it shows the facet's values as the rows
        // below it.
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val nike = filters.findViewHolderForAdapterPosition(1)!!.itemView
        // The value row shows the facet value's name and its count of 1.
        assertEquals("Nike (1)", texts(nike).single())
        nike.performClick()
        idle()
        // Choosing the value searches with that value's own query string from RESULTS.
        assertEquals("runner:relevance:brand:Nike", searches.last().requestUrl!!.queryParameter("query"))
        // The chosen value shows as a chip and counts on the Filter tab.
        assertEquals(listOf("Nike"), texts(sortFilter.findViewById(R.id.filter_chip_group)))
        assertEquals(app.getString(R.string.generic_filter) + " (1)",
            (sortFilter.findViewById<TabLayout>(R.id.sort_filter_tab_layout).getTabAt(0)!!.customView as TextView).text.toString())

        sortFilter.findViewById<View>(R.id.btn_apply).performClick()
        // The filter handed back is the full query string of the chosen value.
        assertEquals("runner:relevance:brand:Nike", shadowOf(sortFilter).resultIntent.getStringExtra("selected_filter"))
    }

    @Test
    fun failedSearchShowsErrorAndEmptyResultSaysSo() {
        var fail = true
        // While fail is true the server drops the connection at the start, so the search fails
        // with no HTTP response; after that, an empty product list with zero results comes back.
        start { if (fail) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else json("""{"products":[],"pagination":{"currentPage":0,"totalResults":0}}""") }
        val activity = launch(ProductSearchActivity::class.java)
        searchFor(activity, "runner")
        val card = activity.findViewById<View>(R.id.view_no_product_search_result)
        assertEquals(View.VISIBLE, card.visibility)
        // A failed request fills the no-result card with the generic error text.
        assertEquals(app.getString(R.string.generic_error_message), card.findViewById<TextView>(R.id.tv_system_error_info).text.toString())

        fail = false
        // The card's button retries the last term and does not ask for a new one.
        card.findViewById<View>(R.id.btn_system_error).performClick()
        idle()
        assertEquals("runner", searches.last().requestUrl!!.queryParameter("query"))
        assertEquals(View.VISIBLE, card.visibility)
        // The same card is used again for an empty result, now with the no-products text.
        assertEquals(app.getString(R.string.native_shopping_shop_landing_no_product_available),
            card.findViewById<TextView>(R.id.tv_system_error_info).text.toString())
    }

    @Test
    fun categoryFromNavigationLoadsTheCategoryPage() {
        start { json(RESULTS) }
        val intent = Intent(app, ProductSearchActivity::class.java)
            .putExtra("PRODUCT_SEARCH_CATEGORY", "/category/men/shoes")
        val activity = launch(ProductSearchActivity::class.java, intent)
        // The category path is appended to /api/pages/category, so the category segment appears
        // twice.
        assertEquals("/api/pages/category/category/men/shoes", searches.single().path)
        assertTrue(texts(results(activity)).contains("Air Runner"))
    }

    companion object {
        /**
         * A one-product answer for the filtered query; its breadcrumb's removeQuery leads back to
         * the unfiltered query.
         */
        const val FILTERED = """{"products":[{"sku":"12345","name":"Air Runner"}],
            "currentQuery":{"query":{"value":"runner:relevance:brand:Nike"}},
            "breadcrumbs":[{"facetValueName":"Nike","removeQuery":{"query":{"value":"runner:relevance"}}}],
            "pagination":{"currentPage":0,"pageSize":24,"totalPages":1,"totalResults":1}}"""
        /**
         * Two products, two sort options and one brand facet with one value; ${'$'} writes a
         * literal dollar sign in the raw string, and totalResults 2 drives the count text.
         */
        const val RESULTS = """{"products":[
              {"sku":"12345","name":"Air Runner","price":{"formattedValue":"${'$'}90.00","value":90.0}},
              {"sku":"67890","name":"Court Classic","price":{"formattedValue":"${'$'}70.00","value":70.0}}],
            "currentQuery":{"query":{"value":"runner:relevance"}},
            "freeTextSearch":"runner",
            "sorts":[{"code":"relevance","name":"Relevance","selected":true},{"code":"price-asc","name":"Price low-high","selected":false}],
            "facets":[{"code":"brand","name":"Brand","visible":true,"values":[
              {"name":"Nike","count":1,"selected":false,"query":{"query":{"value":"runner:relevance:brand:Nike"}}}]}],
            "pagination":{"currentPage":0,"pageSize":24,"totalPages":1,"totalResults":2}}"""
    }
}
