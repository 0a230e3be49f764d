package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.findStores
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.open
import com.pelvarel.mobileapp.universalapplication.StartSupport.openSearch
import com.pelvarel.mobileapp.universalapplication.StartSupport.results
import com.pelvarel.mobileapp.universalapplication.StartSupport.row
import com.pelvarel.mobileapp.universalapplication.StartSupport.rowWithText
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.searchFor
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.stores
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.text
import com.pelvarel.mobileapp.universalapplication.StartSupport.texts
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop.ShopFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.SortFilterActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The catalogue from the app's start, as a guest: the home feed and the Shop tab fill from the
 * shop server's data; a search lists the matching products, a sort reorders them, a filter
 * narrows them and an unknown word finds nothing; with the server stopped the search offers to try
 * again; a product opens on both product pages, a size is picked and the stores holding it are
 * found near a postal code; My Store is set, shown and shopped.
 * Switches that Remote Config's defaults keep off (home view, Product Core page, My Store) are
 * turned on the way the secret screen's switches turn them on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CatalogueFromStartTest {

    private fun startAsGuest(): MainActivity {
        startServer()
        return asGuest(toLaunchScreen())
    }

    private fun feed(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view_shop_landing)

    /** The product names that [list] shows, in order. */
    private fun names(list: RecyclerView, name: Int = R.id.tv_product_title): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull { row(list, it).findViewById<TextView>(name)?.text?.toString() }

    /** The kinds of row that [feed] shows, in order. */
    private fun kinds(feed: RecyclerView): List<Int> = (0 until feed.adapter!!.itemCount).map { feed.adapter!!.getItemViewType(it) }

    /** The list inside the row [position] of [home]'s feed, once it lists something. */
    private fun filled(home: Activity, position: Int, list: Int): RecyclerView =
        row(feed(home), position).findViewById<RecyclerView>(list).also { idleUntil { it.adapter!!.itemCount > 0 } }

    /**
     * The home feed's other rows for a guest: each kind that it draws, the deep-link tile and a grid
     * item opening what they link to, the coach mark closed for good, and recently browsed once five
     * products were viewed (on the Product Core page, which keeps them).
     */
    private fun homeRowsShowAndOpenTheirLinks(home: MainActivity) {
        // Browse, search, deep link, recent and upcoming releases, grid, reserve, FLX, VIP, coach mark.
        assertEquals(listOf(2, 4, 2, 4, 1, 3, 12, 6, 7, 8, 9, 11), kinds(feed(home)))
        assertEquals("Kestrel Trail Pro", row(feed(home), 4).findViewById<TextView>(R.id.tv_item_shop_deeplink_title).text.toString())
        assertEquals(listOf("Stride Court Low", "Vela Classic Leather"), names(filled(home, 5, R.id.rv_item_shop_releases), R.id.appcompat_text_view_shoe_name))
        assertEquals(listOf("Stride Runner 2", "Vela Glide", "Stride Runner 2 Kids"), names(filled(home, 6, R.id.rv_item_shop_releases)))
        assertEquals(View.VISIBLE, row(feed(home), 9).findViewById<View>(R.id.btn_flx_learn_more).visibility)
        assertEquals(View.GONE, row(feed(home), 10).visibility)
        // At the feed's end the coach mark shows whole, above the promotions banner, which shows a promotion.
        val coachMark = row(feed(home), 11)
        assertFalse(feed(home).canScrollVertically(1))
        assertEquals(coachMark.height, Rect().also { coachMark.getGlobalVisibleRect(it) }.height())
        assertEquals("Shop The Sale", coachMark.findViewById<TextView>(R.id.btn_coachmark_button).text.toString())
        val promotion = home.findViewById<TextView>(R.id.app_compat_text_view_promo)
        assertTrue(promotion.getGlobalVisibleRect(Rect()))
        assertTrue(promotion.text.toString() in listOf("Free shipping over $75", "New arrivals every week"))
        screenshot(home, "HomeRows")
        coachMark.findViewById<View>(R.id.iv_close).performClick()
        idle()

        row(feed(home), 4).performClick()
        assertTrue(next() is DeepLinkVerificationActivity)
        val product = next() as PDPActivity
        idleUntil { product.supportActionBar?.title == "Kestrel Trail Pro" }
        product.finish()
        back()
        row(filled(home, 7, R.id.rv_item_grid_view), 0).performClick()
        assertTrue(next() is DeepLinkVerificationActivity)
        val category = next() as ProductSearchActivity
        idleUntil { results(category).adapter!!.itemCount > 0 }
        assertEquals(listOf("Stride Runner 2", "Stride Court Low", "Kestrel Trail Pro", "Stride Runner 2"), resultNames(category))
        category.finish()
        back()

        PrefManager.setBooleanPreference(app, "enable_product_core_pdp", true)
        repeat(5) {
            row(filled(home, 1, R.id.rv_item_shop_search), it).performClick()
            val core = next() as ProductCorePDPActivity
            idleUntil { core.supportActionBar?.title?.isNotEmpty() == true }
            core.finish()
            back()
        }
        // The closed coach mark stays away; recently browsed lists the five, last viewed first.
        idleUntil { kinds(feed(home)).contains(5) }
        assertEquals(listOf(2, 4, 2, 4, 1, 3, 12, 5, 6, 7, 8, 9), kinds(feed(home)))
        assertEquals(listOf("Kestrel Street Mid", "Vela Glide", "Stride Runner 2 Kids", "Stride Runner 2", "Vela Glide"),
            names(filled(home, 7, R.id.rv_item_shop_search)))
    }

    private fun resultNames(activity: Activity): List<String> = names(results(activity))

    private fun assertFound(search: Activity, count: Int) =
        assertEquals(app.getString(R.string.native_shopping_search_results_count, "$count"), search.text(R.id.tv_filter_results))

    /** Opens sort and filter from the search screen, lets [choose] act there, applies it and goes back with the choice. */
    private fun sortOrFilter(search: ProductSearchActivity, choose: (SortFilterActivity) -> Unit) {
        search.findViewById<View>(R.id.iv_btn_filter).performClick()
        val sortFilter = next() as SortFilterActivity
        choose(sortFilter)
        screenshot(sortFilter, "SortFilter")
        sortFilter.findViewById<View>(R.id.btn_apply).performClick()
        back()
        idleUntil { search.findViewById<View>(R.id.frame_layout_shimmer).visibility == View.GONE }
    }

    @Test
    fun homeAndShopTabsFillFromTheData() {
        val main = startAsGuest()
        // Home view is off by default: the first tab, Shop, shows the home feed.
        idleUntil { feed(main).adapter?.itemCount == 12 }
        assertEquals(listOf("Men"), texts(row(feed(main), 0)).take(1))
        val newArrivals = row(feed(main), 1)
        idleUntil { newArrivals.findViewById<RecyclerView>(R.id.rv_item_shop_search).adapter!!.itemCount > 0 }
        assertEquals("New arrivals", newArrivals.findViewById<TextView>(R.id.tv_item_shop_search).text.toString())
        // The newest products first.
        assertEquals(listOf("Vela Glide", "Stride Runner 2", "Stride Runner 2 Kids", "Vela Glide", "Kestrel Street Mid", "Vela Track Jacket"),
            names(newArrivals.findViewById(R.id.rv_item_shop_search)))
        // The promotions banner rotates through the two promotions.
        assertTrue(main.findViewById<TextView>(R.id.app_compat_text_view_promo).text.toString() in listOf("Free shipping over $75", "New arrivals every week"))
        screenshot(main, "HomeFeed")
        val onSale = row(feed(main), 3)
        idleUntil { onSale.findViewById<RecyclerView>(R.id.rv_item_shop_search).adapter!!.itemCount > 0 }
        assertEquals("On sale", onSale.findViewById<TextView>(R.id.tv_item_shop_search).text.toString())
        // Cheapest sale first.
        assertEquals("Vela Backpack", names(onSale.findViewById(R.id.rv_item_shop_search)).first())

        // With home view on, Home and Shop are tabs of their own.
        PrefManager.setBooleanPreference(app, "enable_home", true)
        val withHome = open(Intent(app, MainActivity::class.java)) as MainActivity
        idleUntil { feed(withHome)?.adapter?.itemCount == 12 }
        homeRowsShowAndOpenTheirLinks(withHome)
        withHome.findViewById<View>(R.id.menu_shop).performClick()
        idle()
        assertTrue(withHome.supportFragmentManager.findFragmentById(R.id.layout_container) is ShopFragment)
        val tabs = withHome.findViewById<TabLayout>(R.id.tab_layout)
        idleUntil { tabs.tabCount == 4 }
        assertEquals(listOf("Men", "Women", "Kids", "Brands"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val sections = withHome.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_shop_nav_section_items)
        screenshot(withHome, "ShopTab")
        rowWithText(sections, "Sale").performClick()
        val sale = next() as ProductSearchActivity
        idleUntil { results(sale).adapter!!.itemCount > 0 }
        assertEquals(listOf("Stride Fleece Hoodie", "Stride Court Low", "Stride Runner 2"), resultNames(sale))
        screenshot(sale, "MenSale")
    }

    @Test
    fun searchSortsFiltersFindsNothingForAnUnknownWordAndTriesAgainWhenTheServerStops() {
        val server = startServer()
        val search = openSearch(asGuest(toLaunchScreen()))
        searchFor(search, "stride")
        assertEquals(app.getString(R.string.native_shopping_search_results_count, "6"),
            search.findViewById<TextView>(R.id.tv_filter_results).text.toString())
        assertEquals(listOf("Stride Runner 2", "Stride Court Low", "Stride Fleece Hoodie", "Stride Crew Socks", "Stride Runner 2 Kids", "Stride Runner 2"),
            resultNames(search))
        screenshot(search, "SearchStride")

        // Sort: price low to high.
        sortOrFilter(search) { sortFilter ->
            val sorts = sortFilter.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
                .findViewById<RecyclerView>(R.id.recycler_view_sort_fragment)
            rowWithText(sorts, "Price low-high").findViewById<View>(R.id.sort_menu_item_title).performClick()
        }
        assertEquals(listOf("Stride Crew Socks", "Stride Fleece Hoodie", "Stride Court Low", "Stride Runner 2 Kids", "Stride Runner 2", "Stride Runner 2"),
            resultNames(search))
        screenshot(search, "SearchStrideByPrice")

        // Filter: the Category facet counts its values; Clothing leaves the hoodie.
        sortOrFilter(search) { sortFilter ->
            val filters = sortFilter.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            rowWithText(filters, "Category").performClick()
            idle()
            assertTrue(texts(filters).containsAll(listOf("Accessories (1)", "Clothing (1)", "Shoes (4)")))
            rowWithText(filters, "Clothing (1)").performClick()
            idleUntil { texts(sortFilter.findViewById(R.id.filter_chip_group)) == listOf("Clothing") }
        }
        assertEquals(listOf("Stride Fleece Hoodie"), resultNames(search))
        assertEquals(listOf("Clothing"), texts(search.findViewById(R.id.filter_chip_group)))
        assertEquals(app.getString(R.string.native_shopping_search_results_count, "1"),
            search.findViewById<TextView>(R.id.tv_filter_results).text.toString())
        screenshot(search, "SearchStrideClothing")

        // A word that matches nothing.
        searchFor(search, "zebra")
        val none = search.findViewById<View>(R.id.view_no_product_search_result)
        assertEquals(View.VISIBLE, none.visibility)
        assertEquals(app.getString(R.string.native_shopping_shop_landing_no_product_available),
            none.findViewById<TextView>(R.id.tv_system_error_info).text.toString())
        assertEquals(0, results(search).adapter!!.itemCount)
        screenshot(search, "SearchNothing")

        // The server stops: the card's button offers to try again, and searches again once a server answers.
        server.shutdown()
        searchFor(search, "tee")
        assertEquals(app.getString(R.string.generic_error_message), none.findViewById<TextView>(R.id.tv_system_error_info).text.toString())
        val retry = none.findViewById<TextView>(R.id.btn_system_error)
        assertEquals(app.getString(R.string.generic_try_again), retry.text.toString())
        screenshot(search, "SearchServerStopped")
        val again = ShopServer()
        WebService.setBaseUrl(app, again.start())
        retry.performClick()
        idleUntil { results(search).adapter!!.itemCount > 0 }
        assertEquals(listOf("Kestrel Logo Tee"), resultNames(search))
        again.shutdown()
    }

    @Test
    fun productOpensOnBothPagesItsSizeIsFoundInStoresNearAPostalCodeAndMyStoreIsShownAndShopped() {
        val main = startAsGuest()
        val search = openSearch(main)
        searchFor(search, "runner")
        assertEquals(listOf("Stride Runner 2", "Stride Runner 2 Kids", "Stride Runner 2"), resultNames(search))

        // The legacy product page (the default): size 08.0 is out of stock, 09.0 is picked.
        row(results(search), 0).performClick()
        val pdp = next() as PDPActivity
        idleUntil { pdp.supportActionBar?.title == "Stride Runner 2" }
        assertEquals("$120.00", pdp.findViewById<TextView>(R.id.tv_product_price).text.toString())
        val sizes = pdp.findViewById<RecyclerView>(R.id.rv_product_size_list)
        assertEquals(listOf("08.0", "09.0", "10.0", "11.0"), (0 until sizes.adapter!!.itemCount).map { texts(row(sizes, it)).first() })
        assertFalse(row(sizes, 0).isEnabled)
        row(sizes, 1).performClick()
        idle()
        assertEquals("Size 09.0", pdp.findViewById<TextView>(R.id.tv_product_size).text.toString())
        screenshot(pdp, "ProductPage")

        pdp.finish()
        back()

        // The Product Core page and My Store, switched on as the secret screen does.
        PrefManager.setBooleanPreference(app, "enable_product_core_pdp", true)
        PrefManager.setBooleanPreference(app, "enable_my_store", true)
        row(results(search), 0).performClick()
        val core = next() as ProductCorePDPActivity
        idleUntil { core.supportActionBar?.title == "Stride Runner 2" }
        assertTrue(core.findViewById<TextView>(R.id.tv_product_price).text.startsWith("$120"))
        core.findViewById<RecyclerView>(R.id.rv_sizes).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("Size 09.0", core.findViewById<TextView>(R.id.tv_product_size).text.toString())
        screenshot(core, "ProductCorePage")

        // Find a store: the stores near 10001 that hold size 09.0, nearest first (Fulton Mall has none).
        core.findViewById<View>(R.id.btn_bopis_find_a_store).performClick()
        val locator = findStores("10001")
        val stores = stores(locator)!!
        idleUntil { stores.adapter?.itemCount == 4 }
        assertEquals(listOf("Herald Square", "Union Square", "Newport Centre", "Fordham Road"),
            (0 until 4).map { row(stores, it).findViewById<TextView>(R.id.tv_store_title).text.toString() })

        // My Store: a guest's store is kept on the device, and the row says so.
        row(stores, 0).findViewById<View>(R.id.btn_set_store).performClick()
        idle()
        assertEquals(View.VISIBLE, row(stores, 0).findViewById<View>(R.id.clg_my_store).visibility)
        screenshot(locator, "StoresNear10001")

        // The home feed shows it in its My store row.
        val home = open(Intent(app, MainActivity::class.java)) as MainActivity
        idleUntil { feed(home)?.adapter?.itemCount == 13 }
        val myStore = row(feed(home), 4)
        idleUntil { myStore.findViewById<TextView>(R.id.tv_pick_up_store_street_address).visibility == View.VISIBLE }
        assertEquals("101 West 34th Street", myStore.findViewById<TextView>(R.id.tv_pick_up_store_street_address).text.toString())
        assertEquals("New York, NY 10001", myStore.findViewById<TextView>(R.id.tv_pick_up_store_city_state).text.toString())
        screenshot(home, "MyStore")

        // "Shop my store" off: the search screen shows no store box and no scan views.
        val plain = openSearch(home)
        assertTrue(listOf(R.id.cb_shop_preferred_store, R.id.preferred_pick_up_store, R.id.iv_barcode, R.id.iv_barcode_right,
            R.id.tv_scan_barcode, R.id.tv_scan_barcode_desc).none { plain.findViewById<View>(it).isShown })
        plain.finish()
        back()

        // On: the row's Shop lists what Herald Square stocks, 14 of the 15 products (not the socks).
        switchOnTheSecretScreen(home, R.id.switch_enable_shop_store_inventory)
        val shopHome = open(Intent(app, MainActivity::class.java)) as MainActivity
        idleUntil { feed(shopHome)?.adapter?.itemCount == 13 }
        val shop = row(feed(shopHome), 4).findViewById<View>(R.id.btn_item_shop)
        idleUntil { shop.isShown }
        shop.performClick()
        val stock = next() as ProductSearchActivity
        idleUntil { stock.findViewById<View>(R.id.frame_layout_shimmer).visibility == View.GONE }
        assertFound(stock, 14)
        assertFalse("Stride Crew Socks" in resultNames(stock))
        stock.finish()
        back()

        // The search screen's store box narrows a search to the store and widens it again.
        val boxed = openSearch(shopHome)
        searchFor(boxed, "stride")
        assertFound(boxed, 6)
        val box = boxed.findViewById<View>(R.id.cb_shop_preferred_store)
        assertTrue(box.isShown)
        box.performClick()
        idleUntil { boxed.findViewById<View>(R.id.frame_layout_shimmer).visibility == View.GONE }
        assertFound(boxed, 5)
        screenshot(boxed, "SearchStrideInMyStore")
        box.performClick()
        idleUntil { boxed.findViewById<View>(R.id.frame_layout_shimmer).visibility == View.GONE }
        assertFound(boxed, 6)
    }
}
