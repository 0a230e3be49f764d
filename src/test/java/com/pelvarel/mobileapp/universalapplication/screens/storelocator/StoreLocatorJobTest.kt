/*
 * Exercises StoreLocatorActivity against a stubbed server. It covers a zip code search, setting a
 * guest's preferred store, opening a store's detail, searching from a granted device location, and
 * shopping a preferred store's inventory from the Stores Core detail. The STORES body and the
 * searchAndList and row helpers are internal, so code elsewhere in the module can use them too.
 * searchAndList types the zip, fires the search action, presses the search button and then lays
 * the list out. row reads a bound row, which needs that layout pass first.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail.StoreDetailFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Results of a zip search, as the legacy store finder answers it. */
internal const val STORES = """{"locationText":"10001","stores":[
    {"id":"1","storeNumber":"07","displayName":"herald square","formattedDistance":"0.4 mi",
     "address":{"line1":"1 main st","town":"new york","postalCode":"10001","region":{"isocodeShort":"NY","name":"New York"}}},
    {"id":"2","storeNumber":"08","displayName":"union square","address":{"line1":"2 main st","town":"new york","postalCode":"10003"}}]}"""

/** Types [zip] in the store locator's search field, runs the search and opens the result list. */
internal fun StoreLocatorActivity.searchAndList(zip: String): RecyclerView {
    val search = findViewById<TextView>(R.id.et_store_search)
    search.text = zip
    // Sends the search action to the field, as the keyboard's search key would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idle()
    findViewById<View>(R.id.fab_store_search).performClick()
    idle()
    // A RecyclerView binds view holders only for the children it lays out. Without this measure
    // and the 1000 by 3000 layout, findViewHolderForAdapterPosition would return null and row
    // would fail on its !!.
    return findViewById<RecyclerView>(R.id.rv_store_list).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
}

/**
 * Throws a NullPointerException when the position has no bound holder, for example a row outside
 * the laid-out area.
 */
internal fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class StoreLocatorJobTest {

    @Test
    fun searchByZipListsStoresSetsMyStoreAndOpensDetail() {
        val server = serve(mapOf("/api/stores/address/" to STORES))
        // Turns the my-store feature on, which the set-store button below relies on.
        PrefManager.setBooleanPreference(app, "enable_my_store", true)
        val activity = launch(StoreLocatorActivity::class.java)
        val list = activity.searchAndList("10001")
        // The zip becomes the last path segment, and the first page of six results is requested.
        assertEquals("/api/stores/address/10001?currentPage=0&pageSize=6", server.takeRequest().path)
        assertEquals("herald square", list.row(0).findViewById<TextView>(R.id.tv_store_title).text.toString())

        // A guest's store is kept on the device only.
        list.row(1).findViewById<View>(R.id.btn_set_store).performClick()
        idle()
        // Row 1 is union square, whose id is 2 and whose store number is 08. The preferred id
        // saved is the store number, 08, and the same store is written to Realm under its display
        // name.
        assertEquals("08", WebServiceSharedPrefManager(app).getPreferredStoreId())
        assertEquals("union square", PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance())?.name)
        // Once a row is the preferred store, its set-store button is hidden.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.btn_set_store).visibility)

        list.row(0).findViewById<View>(R.id.cl_list_item_body).performClick()
        idle()
        // The list row shows the name as the server sent it, herald square, while the detail
        // screen shows Herald Square.
        assertEquals("Herald Square", activity.findViewById<TextView>(R.id.tv_store_display_name).text.toString())
    }

    @Test
    fun grantedPreciseLocationAloneSearchesStoresNearTheDevice() {
        val server = serve(emptyMap())
        // Only fine location is granted, and a GPS fix at 40.75, -73.99 is set as the last known
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
        // LocationUtils keeps one client, made from the application of the first test that used it.
        LocationUtils::class.java.getDeclaredField("locationUtilsInstance").apply { isAccessible = true }.set(null, null)
        launch(StoreLocatorActivity::class.java)
        idle()
        // takeRequest returns null after five seconds without a request, and orEmpty then makes
        // the check fail instead of throwing. The fix's latitude must appear in the request path.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)?.path.orEmpty().contains("40.75"))
    }

    @Test
    fun storesCoreDetailOfMyStoreShopsThatStoresInventoryByNumber() {
        // The Stores Core response lists store 07, the same number saved below as the preferred
        // store, so its detail offers shopping that store.
        serve(mapOf("/zgw/stores-core/v1/stores-by-location" to
            """[{"storeNumber":"07","storeName":"herald square","addressLine1":"1 main st","city":"new york","zipCode":"10001"}]"""))
        listOf("enable_stores_core", "enable_my_store", "enable_shop_my_store").forEach { PrefManager.setBooleanPreference(app, it, true) }
        WebServiceSharedPrefManager(app).setPreferredStoreId("07")
        val activity = launch(StoreLocatorActivity::class.java)
        activity.searchAndList("10001").row(0).findViewById<View>(R.id.cl_list_item_body).performClick()
        idle()
        // first throws NoSuchElementException if no StoreDetailFragment was added.
        val detail = activity.supportFragmentManager.fragments.first { it is StoreDetailFragment }
        detail.requireView().findViewById<View>(R.id.btn_shop_store).performClick()
        // The started intent carries the store number, 07, under SHOP_STORE_INVENTORY_ID.
        assertEquals("07", nextStarted()!!.getStringExtra("SHOP_STORE_INVENTORY_ID"))
    }
}
