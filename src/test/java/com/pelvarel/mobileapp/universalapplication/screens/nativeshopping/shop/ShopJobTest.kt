/*
 * Drives the Shop screens under Robolectric against a MockWebServer and checks which screen each
 * tap starts and with which extras. Each test first gives the server fixed replies, either the
 * SHOP_NAV JSON keyed by path or a handler that can fail on demand. It then launches an activity,
 * taps rows found by their visible text and reads the intent returned by nextStarted. The server
 * field is set per test and shut down in stop after each one. The first and last tests set the
 * enable_home preference before MainActivity launches, because the bottom navigation they check
 * depends on it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding.HomeFragment
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: the Shop tab's navigation tabs, their sections and brands, and the browse grid. */
@RunWith(RobolectricTestRunner::class)
class ShopJobTest {

    /**
     * Set from serve by each test; it is nullable so stop can run even when a test fails before a
     * server exists.
     */
    private var server: MockWebServer? = null

    @After
    fun stop() {
        // Shutting down after every test frees the server, so a handler such as the failing one in
        // the retry test does not outlive its test.
        server?.shutdown()
    }

    /** The clickable row of [list] that shows [text]. */
    private fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /**
     * Collects the text of every TextView under view, depth first in child order; views that are
     * neither TextView nor ViewGroup add nothing, so a row holding only images yields an empty
     * list and rowWithText can never match it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks a page up by the tag "f" plus its position, the form FragmentStateAdapter gives its
     * fragments when item ids equal positions; the !! makes a page that was never created fail the
     * test.
     */
    private fun page(activity: MainActivity, position: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$position")!!

    /**
     * Returns null when the key is absent, so a missing extra fails as a mismatch with the
     * expected string rather than as a crash.
     */
    private fun Intent.extra(key: String) = getStringExtra(key)

    @Test
    fun shopTabsLeadToSearchesAndSectionScreens() {
        // Set before launch so MainActivity already sees it when it builds the bottom navigation
        // checked below.
        PrefManager.setBooleanPreference(app, "enable_home", true)
        // Only the shop navigation path is mapped; every tab, section and brand asserted below
        // comes from SHOP_NAV.
        server = serve(mapOf("/mcms/en/shop.mobile.json" to SHOP_NAV))
        val activity = launch(MainActivity::class.java)
        // With home view on, Home comes first and Shop is a tab of its own.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.menu_home, nav.menu.getItem(0).itemId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.layout_container) is HomeFragment)
        activity.findViewById<View>(R.id.menu_shop).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.layout_container) is ShopFragment)

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab titles are the top-level names of SHOP_NAV in their order, so entries of navType 1
        // and navType 2 both become tabs.
        assertEquals(listOf("Men", "Brands"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // A leaf section searches its query; a section with items opens its own screen.
        val sections = page(activity, 0).requireView().findViewById<RecyclerView>(R.id.rv_shop_nav_section_items)
        // Sale has a query and no items in SHOP_NAV, so it is the leaf case; the expected sort
        // "relevance" does not appear in the JSON, so it must come from the app's own default.
        rowWithText(sections, "Sale").performClick()
        val sale = nextStarted()!!
        assertEquals(ProductSearchActivity::class.java.name, sale.component!!.className)
        assertEquals("sale", sale.extra("PRODUCT_SEARCH_QUERY"))
        assertEquals("relevance", sale.extra("PRODUCT_SEARCH_QUERY_SORT"))
        assertEquals("Sale", sale.extra("PRODUCT_SEARCH_QUERY_TITLE"))
        // Shoes has items, so the tap starts the section screen instead of a search.
        rowWithText(sections, "Shoes").performClick()
        val shoes = nextStarted()!!
        assertEquals(ShopNavSectionItemActivity::class.java.name, shoes.component!!.className)

        // The section screen lists its items; an item with a category searches the category.
        val sectionScreen = launch(ShopNavSectionItemActivity::class.java, shoes)
        val items = sectionScreen.findViewById<RecyclerView>(R.id.rv_shop_nav_section_item_items)
        rowWithText(items, "Running").performClick()
        val running = nextStarted()!!
        assertEquals(ProductSearchActivity::class.java.name, running.component!!.className)
        // The category in SHOP_NAV is /category/men/shoes/running.html, but the expected extra has
        // no .html, so the app drops that suffix before it searches.
        assertEquals("/category/men/shoes/running", running.extra("PRODUCT_SEARCH_CATEGORY"))
        assertEquals("Running", running.extra("PRODUCT_SEARCH_QUERY_TITLE"))

        // The brand tab shows the first section's brands; a brand searches its query.
        tabs.getTabAt(1)!!.select()
        idle()
        val brands = page(activity, 1).requireView().findViewById<RecyclerView>(R.id.rv_shop_nav_brand_items)
        // Brands has one section, All, with one item, so child 0 is Nike and its query nike
        // becomes the search query.
        brands.getChildAt(0).performClick()
        val brand = nextStarted()!!
        assertEquals(ProductSearchActivity::class.java.name, brand.component!!.className)
        assertEquals("nike", brand.extra("PRODUCT_SEARCH_QUERY"))
    }

    @Test
    fun browseGridSearchesTheTappedItemUnderItsTitle() {
        // No routes are given because the sections reach the browse screen in the intent, not from
        // the server.
        server = serve(emptyMap())
        // The constructor arguments are positional: for a section the fifth is its name and the
        // sixth its items; for an item the first is its name, the third its query and the fourth
        // its sort.
        val sections = arrayListOf(
            HomeNavSectionWS(null, null, null, null, "Shoes", mutableListOf(
                HomeNavSectionItemWS("Running", null, "running", null, null, null, null, null, null)), null, null),
            HomeNavSectionWS(null, null, null, null, "Clothing", mutableListOf(
                HomeNavSectionItemWS("Hoodies", null, "hoodies", "price-asc", null, null, null, null, null)), null, null))
        val intent = Intent(app, BrowseActivity::class.java)
            .putExtra(BrowseFragment.BROWSE_TITLE, "Men")
            .putExtra(BrowseFragment.BROWSE_SECTIONS, sections)
        val activity = launch(BrowseActivity::class.java, intent)

        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view_browse)
        // Section headings keep their case while item labels appear in capitals, which is why
        // RUNNING and HOODIES are matched in upper case.
        assertTrue(texts(grid).containsAll(listOf("Shoes", "Clothing", "RUNNING", "HOODIES")))
        rowWithText(grid, "HOODIES").performClick()
        val search = nextStarted()!!
        assertEquals(ProductSearchActivity::class.java.name, search.component!!.className)
        assertEquals("hoodies", search.extra("PRODUCT_SEARCH_QUERY"))
        assertEquals("price-asc", search.extra("PRODUCT_SEARCH_QUERY_SORT"))
        // The title joins the browse title and the item name with a space, so Men and Hoodies give
        // "Men Hoodies"; the item's own sort, price-asc, passes through unchanged.
        assertEquals("Men Hoodies", search.extra("PRODUCT_SEARCH_QUERY_TITLE"))
    }

    @Test
    fun failedShopNavigationShowsRetryCard() {
        PrefManager.setBooleanPreference(app, "enable_home", true)
        // The handler reads this on every request, so changing it later changes the answers
        // without a new server.
        var fail = true
        server = serve { request ->
            if (!request.path!!.startsWith("/mcms/en/shop")) MockResponse().setResponseCode(404)
            else if (fail) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            else MockResponse().setBody(SHOP_NAV)
        }
        val activity = launch(MainActivity::class.java)
        activity.findViewById<View>(R.id.menu_shop).performClick()
        idle()
        val card = activity.findViewById<View>(R.id.info_card_error)
        assertEquals(View.VISIBLE, card.visibility)
        // While the error card shows, the tab bar stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tab_layout).visibility)

        // Clearing the flag before the retry tap makes the next shop request return SHOP_NAV.
        fail = false
        card.findViewById<View>(R.id.btn_system_error).performClick()
        idle()
        assertEquals(View.GONE, card.visibility)
        // Two tabs match the two top-level entries of SHOP_NAV, and the search bar comes back with
        // them.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_search_view).visibility)
    }

    companion object {
        /**
         * Two entries: Men (navType 1), with a section that has items and a leaf section with a
         * query, and Brands (navType 2), with one brand carrying an image path. The tests above
         * depend on this order and on these names.
         */
        const val SHOP_NAV = """[
            {"type":0,"gridType":0,"name":"Men","navType":1,"sections":[
                {"name":"Shoes","items":[{"name":"Running","category":"/category/men/shoes/running.html"}]},
                {"name":"Sale","query":"sale"}]},
            {"type":0,"gridType":0,"name":"Brands","navType":2,"sections":[
                {"name":"All","items":[{"name":"Nike","query":"nike","image":{"url":"/content/brands/nike.png"}}]}]}]"""
    }
}
