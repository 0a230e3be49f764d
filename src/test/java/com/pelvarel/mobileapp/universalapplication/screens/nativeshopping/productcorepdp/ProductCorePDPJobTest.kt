/*
 * Exercises the Product-Core product page under Robolectric with a mock server whose answers come
 * from the routes map, keyed by path prefix. open starts that server, writes the stored
 * installation id and the mock-mode flag the page needs before it loads, then launches the
 * activity for SKU and idles until the first product load is done. Tests change routes,
 * preferences or Realm rows before calling open, then drive the page through tapSize and addToCart
 * and read the logged requests, the views or the current alert. clearStores runs before each test
 * so that Realm rows and the shared alert left by one test are not seen by the next.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager as CoreWebServicePrefs
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPBarcodeFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.utils.AlertManager
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SKU is used both in the product route and in the x-fl-sku header and request bodies checked
 * below.
 */
private const val SKU = "55088004"
/**
 * A guest session whose token the page can take before any cart call.
 */
private const val SESSION = """{"data":{"csrfToken":"c1","oauthToken":{"access_token":"a1","refresh_token":"r1",
    "token_type":"bearer","expires_in":1800,"scope":"guest"},"user":{}}}"""
/**
 * Size 09.0 is in stock with web key 4711 and a store UPC; size 10.0 is out of stock with key 4712
 * and no UPC. The sizes key is the last top-level field, and the string edits in later tests
 * depend on that.
 */
private const val PRODUCT = """{"model":{"name":"Air Runner","genders":["Men's"]},
    "style":{"sku":"$SKU","color":"Black","price":{"listPrice":120.0,"salePrice":120.0,
    "formattedListPrice":"$120.00","formattedSalePrice":"$120.00"}},"inventory":{"inventoryAvailable":true},
    "sizes":[{"size":"09.0","productWebKey":4711,"storeUpc":"123456789012","inventory":{"inventoryAvailable":true}},
    {"size":"10.0","productWebKey":4712,"inventory":{"inventoryAvailable":false}}]}"""

/** Job 5: the product page (Product-Core) loads a product, takes a size and adds it to the cart. */
@RunWith(RobolectricTestRunner::class)
class ProductCorePDPJobTest {

    /**
     * The mock server's handler appends to this list while the test thread reads it;
     * CopyOnWriteArrayList lets both happen without a concurrent-modification failure.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** Path prefix to status and body; the last route added for a path wins. */
    private val routes = linkedMapOf(
        "/zgw/product-core/v1/pdp/pelvarel/sku/$SKU" to (200 to PRODUCT),
        "/api/session" to (200 to SESSION),
        "/api/users/carts/current/entries" to (200 to """{"guid":"g1","totalUnitCount":1}"""))

    @Before
    fun clearStores() {
        // Deleting the default Realm file drops users, payment methods and preferred stores
        // inserted by earlier tests.
        Realm.deleteRealm(Realm.getDefaultInstance().configuration)
        // Clearing the shared dialog means alertText and the idleUntil checks only see an alert
        // raised in this test.
        AlertManager.alertDialog = null
    }

    private fun open(signedIn: Boolean = false): ProductCorePDPActivity {
        serve { r ->
            requests += r
            // lastOrNull over the insertion-ordered map picks the most recently added matching
            // prefix, so a shorter prefix added by a test overrides the earlier full product path;
            // an unmatched path gets a 404 with no body.
            routes.entries.lastOrNull { r.path.orEmpty().startsWith(it.key) }?.value
                ?.let { MockResponse().setResponseCode(it.first).setBody(it.second) } ?: MockResponse().setResponseCode(404)
        }
        // An installation id made earlier, so the token encryption asks no Firebase server.
        WebServiceSharedPrefManager(app).setInstanceID("installation-1")
        // Product images and server time come from the core layer's mock mode: no host the code
        // names is asked.
        CoreWebServicePrefs(app).isMock = true
        // A member token stored here makes the page act as signed in, rather than using the guest
        // token from the session route.
        if (signedIn) WebServiceSharedPrefManager(app).setAuthToken(OAuthWS("a1", "r1", "bearer", 1800, "member", null, true, null))
        // Calling idle after launch lets the product request and its rendering finish before the
        // test reads the views.
        return launch(ProductCorePDPActivity::class.java, ProductCorePDPActivity.newIntent(app, SKU)).also { idle() }
    }


    private fun ProductCorePDPActivity.tapSize(position: Int) {
        // The holder must already be bound; the !! fails the test if the size list has no item at
        // that position.
        findViewById<RecyclerView>(R.id.rv_sizes).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun ProductCorePDPActivity.addToCart(): RecordedRequest? {
        findViewById<View>(R.id.btn_add_to_cart).performClick()
        // Waits until a POST has been sent or an alert has appeared, because a rejected add raises
        // an alert and never posts.
        idleUntil { requests.any { it.method == "POST" } || AlertManager.alertDialog != null }
        // Returns null when no POST was made, which the validation tests assert; after several
        // adds the first POST is returned.
        return requests.firstOrNull { it.method == "POST" }
    }

    private fun alertText() = AlertManager.alertDialog?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun choosingASizeAndAddingToCartSendsTheEntry() {
        val activity = open()
        assertEquals("Air Runner", activity.supportActionBar?.title)
        // The price is 120.0 in PRODUCT, formatted as $120.00.
        assertTrue(activity.findViewById<TextView>(R.id.tv_product_price).text.startsWith("$120"))

        activity.tapSize(0)
        assertEquals("Size 09.0", activity.findViewById<TextView>(R.id.tv_product_size).text.toString())
        // Spinner position 1 is a quantity of 2, as the productQuantity in the body below shows.
        activity.findViewById<Spinner>(R.id.spinner_quantity).setSelection(1)
        idle()
        val add = activity.addToCart()!!
        assertEquals("/api/users/carts/current/entries", add.path)
        assertEquals(SKU, add.getHeader("x-fl-sku"))
        // Both the header and the productId carry the web key 4711 of size 09.0, not its UPC.
        assertEquals("4711", add.getHeader("x-fl-productid"))
        assertEquals("""{"productId":"4711","productQuantity":2}""", add.body.readUtf8())
        idle()
        // The cart total comes from the totalUnitCount of 1 in the entries response, not from the
        // quantity of 2 that was sent.
        assertEquals(1L, CartManager.getInstance().copyOfCart()?.totalUnitCount)
    }

    @Test
    fun sizeIsRequiredAndAnOutOfStockSizeClearsTheChoice() {
        val activity = open()
        activity.tapSize(0)
        // Size 10.0 is out of stock: tapping it leaves no size chosen.
        activity.tapSize(1)
        // No POST is made, so addToCart returns null and the alert shows the no-size text.
        assertEquals(null, activity.addToCart())
        assertEquals(app.getString(R.string.native_shopping_pdp_no_size_selected), alertText())
    }

    @Test
    fun productWithoutSizesOpensWithoutASizePicker() {
        // replaceAfter replaces everything after the sizes key with an empty array and the closing
        // brace, which leaves a valid body with no sizes.
        routes["/zgw/product-core/v1/pdp/pelvarel/sku/$SKU"] = 200 to PRODUCT.replaceAfter("\"sizes\":", "[]}")
        val activity = open()
        assertEquals("Air Runner", activity.supportActionBar?.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_size).visibility)
    }

    @Test
    fun loyaltyMemberSeesThePointsTheProductEarns() {
        PrefManager.setBooleanPreference(app, "enable_loyalty", true)
        // Showing the points needs the flag, a stored user with loyaltyStatus set, and the
        // signed-in token that open(signedIn = true) writes.
        Realm.getDefaultInstance().executeTransaction { it.insertOrUpdate(UserDB(loyaltyStatus = true)) }
        routes["/api/v2/potential-points"] = 200 to """{"points":"1200"}"""
        val activity = open(signedIn = true)
        idleUntil { activity.findViewById<View>(R.id.tv_earn_xpoints).visibility == View.VISIBLE }
        // The points request carries the SKU, the default quantity of 1 and the sale price of
        // 120.0.
        assertEquals("""{"sku":"$SKU","quantity":1,"price":120.0}""",
            requests.first { it.path == "/api/v2/potential-points" }.body.readUtf8())
        assertEquals("Earn 1200 XPoints with this purchase", activity.findViewById<TextView>(R.id.tv_earn_xpoints).text.toString())
    }

    @Test
    fun klarnaOffersFourPaymentsWithinItsLimits() {
        PrefManager.setBooleanPreference(app, "enable_klarna", true)
        Realm.getDefaultInstance().executeTransaction {
            // A payment method whose bounds of 35 to 1000 include the 120.00 price; the text shown
            // holds 30.00, which is 120.00 split four ways.
            it.insertOrUpdate(PaymentMethodDB().apply { type = "klarna_account"; minAmount = 35f; maxAmount = 1000f })
        }
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_pdp_klarna).visibility)
        assertTrue(activity.findViewById<TextView>(R.id.tv_klarna).text.contains("30.00"))
    }

    @Test
    fun unavailableProductShowsTheErrorCard() {
        // This shorter prefix is added after the full product path, so the route lookup picks it
        // and the product call returns 400.
        routes["/zgw/product-core/v1/pdp"] = 400 to """{"errors":[{"message":"Unknown product","code":20000}]}"""
        // The card text is the unavailable-product string, a newline, and then the status 400 and
        // the body's code 20000 joined by a dot.
        val activity = open()
        // An unavailable product shows the card with the status and error code.
        assertEquals(app.getString(R.string.native_shopping_pdp_error_product_unavailable) + "\n400.20000",
            activity.findViewById<TextView>(R.id.tv_system_error_info).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.info_card).visibility)
    }

    @Test
    fun eachFailedColourLoadShowsItsError() {
        // replaceAfterLast replaces the final brace after the sizes array with a styleVariants
        // list whose first colour has sku 404. No route matches that sku, so loading that colour
        // gets the bodyless 404.
        routes["/zgw/product-core/v1/pdp/pelvarel/sku/$SKU"] = 200 to PRODUCT.replaceAfterLast("]",
            ""","styleVariants":[{"sku":"404","color":"White"},{"sku":"$SKU","color":"Black"}]}""")
        val activity = open()
        // Tapping the same failing colour twice checks that a second failure raises its own alert,
        // and not only the first.
        repeat(2) {
            AlertManager.alertDialog?.dismiss()
            activity.findViewById<RecyclerView>(R.id.rv_product_color_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { AlertManager.alertDialog != null }
            // The message ends with 404 and -1 joined by a dot; the fallback 404 carries no error
            // body.
            assertTrue(alertText().endsWith("404.-1"))
        }
    }

    @Test
    fun cartErrorIsShownAfterAddToCart() {
        // Removing the key before adding it again moves it to the end of the linked map, so the
        // lookup finds the 400 route as the last match.
        routes.remove("/api/users/carts/current/entries")
        routes["/api/users/carts/current/entries"] = 400 to """{"errors":[{"message":"Limit 1 per customer","code":11502}]}"""
        val activity = open()
        activity.tapSize(0)
        activity.addToCart()
        idleUntil { AlertManager.alertDialog != null }
        assertTrue(alertText().startsWith("Limit 1 per customer"))
    }

    @Test
    fun pickupAtThePreferredStoreGoesWithTheEntry() {
        PrefManager.setBooleanPreference(app, "enable_bopis_pdp", true)
        Realm.getDefaultInstance().executeTransaction {
            it.insertOrUpdate(PreferredStoreDB("12345", "Main St", null, null, null, null, null, null, null, null))
        }
        // The availability answer lists one store with a pickup-today delivery mode, and that
        // makes the pickup timeframe visible.
        routes["/zgw/stores-core/v1/stores-by-availability/preferred-store/0312345"] =
            200 to """[{"storeName":"Main St","storeNumber":"0312345","deliveryMode":{"code":"pickup-today"}}]"""
        val activity = open()
        activity.tapSize(0)
        idleUntil { requests.any { it.path!!.contains("stores-by-availability") } }
        idle()
        val stores = requests.first { it.path!!.contains("stores-by-availability") }.requestUrl!!
        // The availability query names the chosen size by its web key 4711 and its label 09.0.
        assertEquals("4711" to "09.0", stores.queryParameter("productWebKey") to stores.queryParameter("size"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_bopis_pickup_timeframe).visibility)

        activity.findViewById<CompoundButton>(R.id.cb_bopis_pickup_in_store).isChecked = true
        val add = activity.addToCart()!!
        // With the pickup box checked, the cart entry carries the store number from the
        // availability answer in x-fl-pickupstore.
        assertEquals("0312345", add.getHeader("x-fl-pickupstore"))
    }

    @Test
    fun findAStoreNeedsASizeThenOpensTheStoreLocatorForIt() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_bopis_find_a_store).performClick()
        // With no size chosen, the button raises the no-size alert and starts nothing.
        assertEquals(app.getString(R.string.native_shopping_pdp_no_size_selected), alertText())
        activity.tapSize(0)
        activity.findViewById<View>(R.id.btn_bopis_find_a_store).performClick()
        val locator = nextStarted()!!
        assertEquals(StoreLocatorActivity::class.java.name, locator.component?.className)
        // The locator receives the SKU, the size's web key and the size label under these extra
        // keys.
        assertEquals(listOf(SKU, "4711", "09.0"), listOf("PRODUCT_SKU_KEY", "product_id", "PRODUCT_SIZE_KEY").map { locator.getStringExtra(it) })
    }

    @Test
    fun barcodeOfTheChosenSizeOpensFullScreen() {
        val activity = open()
        activity.tapSize(0)
        // The barcode number is the storeUpc of size 09.0; size 10.0 has none.
        assertEquals("123456789012", activity.findViewById<TextView>(R.id.tv_barcode_number).text.toString())
        activity.findViewById<View>(R.id.iv_barcode_image).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is PDPBarcodeFragment)
    }
}
