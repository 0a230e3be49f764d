/*
 * Covers the legacy product page under Robolectric. open starts a mock server that answers two
 * product styles, the session and the cart entry by path prefix, writes the stored installation id
 * and the mock-mode flag, clears the shared alert, and launches PDPActivity with a PDPModel extra.
 * Tests then pick a size or an amount, call addToCart and check the first POST's body and headers,
 * or the alert and the views when no POST is made. The product JSON is built with the unit helper,
 * so the sellable units differ only in code, size and stock flag.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager as CoreWebServicePrefs
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.utils.AlertManager
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

private const val SESSION = """{"data":{"csrfToken":"c1","oauthToken":{"access_token":"a1","refresh_token":"r1",
    "token_type":"bearer","expires_in":1800,"scope":"guest"},"user":{}}}"""

/**
 * Builds one sellable unit: barCode is "00" followed by the code, the size attribute id repeats
 * the code, and the price is fixed at 90.0.
 */
private fun unit(code: String, size: String, outOfStock: Boolean) = """{"code":"$code","barCode":"00$code",
    "attributes":[{"type":"style","id":"24463001"},{"type":"size","id":"$code","value":"$size"}],
    "isBackOrderable":false,"isPreOrder":false,"singleStoreInventory":false,"sizeAvailableInStores":false,
    "isOutOfStock":$outOfStock,"price":{"value":90.0,"formattedValue":"$90.00"}}"""

/**
 * Style 24463001 with size 09.0 in stock and size 10.0 out of stock, in that list order.
 */
private val PRODUCT = """{"name":"Court Classic","images":[],
    "variantAttributes":[{"code":"24463001","sku":"24463001","price":{"value":90.0,"formattedValue":"$90.00"}}],
    "sellableUnits":[${unit("2446300109", "09.0", false)},${unit("2446300110", "10.0", true)}]}"""

/** A gift card: its one sellable unit has no size, and it offers amounts to choose from. */
private const val GIFT_CARD = """{"name":"Gift Card","images":[],"giftCosts":[25.0,50.0],
    "variantAttributes":[{"code":"GCARD001","sku":"GCARD001","price":{"value":25.0,"formattedValue":"$25.00"}}],
    "sellableUnits":[{"code":"GCARD00101","attributes":[{"type":"style","id":"GCARD001"}],"isBackOrderable":false,
    "isPreOrder":false,"singleStoreInventory":false,"sizeAvailableInStores":false,"isOutOfStock":false}]}"""

/** Job 5, legacy product page (PDPActivity), opened the way PDPUtils.openWebOrNativePDP opens it. */
@RunWith(RobolectricTestRunner::class)
class PDPJobTest {

    /**
     * The mock server's handler appends to this list while the test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    /**
     * The default model names only the style code.
     */
    private fun open(model: PDPModel = PDPModel.PDPModelBuilder("24463001").build()): PDPActivity {
        serve { r ->
            requests += r
            val path = r.path.orEmpty()
            when {
                path.startsWith("/api/products/pdp/24463001") -> MockResponse().setBody(PRODUCT)
                path.startsWith("/api/products/pdp/GCARD001") -> MockResponse().setBody(GIFT_CARD)
                path.startsWith("/api/session") -> MockResponse().setBody(SESSION)
                path.startsWith("/api/users/carts/current/entries") -> MockResponse().setBody("""{"guid":"g1"}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // An installation id made earlier, so the token encryption asks no Firebase server.
        WebServiceSharedPrefManager(app).setInstanceID("installation-1")
        // Product images and server time come from the core layer's mock mode: no host the code
        // names is asked.
        CoreWebServicePrefs(app).isMock = true
        // The alert is reset here, not in a @Before, so each test starts with no alert left from
        // an earlier one.
        AlertManager.alertDialog = null
        // The page reads its model from the PDP_MODEL_KEY extra.
        val intent = Intent(app, PDPActivity::class.java).putExtra("PDP_MODEL_KEY", model)
        return launch(PDPActivity::class.java, intent).also { idle() }
    }

    private fun PDPActivity.addToCart(): RecordedRequest? {
        findViewById<View>(R.id.btn_add_to_cart).performClick()
        // This is a bounded wait: it idles for up to 40 rounds while neither a POST nor an alert
        // has appeared, then stops and returns whatever POST exists, or null.
        repeat(40) { if (requests.none { it.method == "POST" } && AlertManager.alertDialog == null) idle() }
        return requests.firstOrNull { it.method == "POST" }
    }

    /**
     * Returns the bound item view of a size row; the !! fails the test if the row is not laid out.
     */
    private fun PDPActivity.size(position: Int) =
        findViewById<RecyclerView>(R.id.rv_product_size_list).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun choosingASizeAndAddingToCartSendsTheEntry() {
        val activity = open()
        assertEquals("Court Classic", activity.supportActionBar?.title)
        assertEquals("$90.00", activity.findViewById<TextView>(R.id.tv_product_price).text.toString())

        activity.size(0).performClick()
        idle()
        val add = activity.addToCart()!!
        assertEquals("24463001", add.getHeader("x-fl-sku"))
        // The productId is the code of the chosen unit, 2446300109, and the header carries the
        // style, 24463001.
        assertEquals("""{"productId":"2446300109","productQuantity":1}""", add.body.readUtf8())
    }

    @Test
    fun outOfStockSizeCannotBeChosenAndASizeIsRequired() {
        val activity = open()
        assertTrue(activity.size(0).isEnabled)
        // Row 1 is the out-of-stock 10.0 unit, so it is disabled and cannot be picked.
        assertFalse(activity.size(1).isEnabled)
        assertEquals(null, activity.addToCart())
        assertEquals(app.getString(R.string.native_shopping_pdp_no_size_selected),
            AlertManager.alertDialog?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun upcomingReleaseShowsItsDateInsteadOfAddToCart() {
        // As the release screens open it; the server time (core mock mode) is in 2020.
        val activity = open(PDPModel.PDPModelBuilder("24463001").productName("Court Classic").productId("P1")
            .skuLaunchDate("Jan 01 2030 10:00:00 GMT+0000").upcomingReleaseDate("Jan 1").isProductLaunched(false).build())
        // The model's upcoming release text is shown as given.
        assertEquals("Jan 1", activity.findViewById<TextView>(R.id.tv_release_date).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_add_to_cart_button).visibility)
        // A product that has not launched is shown from the model alone, with no product request.
        assertTrue(requests.none { it.path!!.startsWith("/api/products") })
    }

    @Test
    fun chosenGiftCardAmountIsSentWithTheEntry() {
        val activity = open(PDPModel.PDPModelBuilder("GCARD001").build())
        // Amount position 1 is the 50.0 entry of giftCosts. It is sent as PRICE "50" with
        // entryType GIFTCARD and the gift card's only unit code.
        activity.findViewById<RecyclerView>(R.id.rv_gift_card_cost).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.btn_value).performClick()
        idle()
        val add = activity.addToCart()!!
        assertEquals("""{"productId":"GCARD00101","productQuantity":1,""" +
            """"additionalAttributes":{"entry":[{"key":"PRICE","value":"50"}]},"entryType":"GIFTCARD"}""",
            add.body.readUtf8())
    }
}
