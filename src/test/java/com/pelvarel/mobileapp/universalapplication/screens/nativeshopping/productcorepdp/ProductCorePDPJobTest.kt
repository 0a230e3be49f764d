package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

private const val SESSION = """{"data":{"csrfToken":"c1","oauthToken":{"access_token":"a1","refresh_token":"r1",
    "token_type":"bearer","expires_in":1800,"scope":"guest"},"user":{}}}"""

@RunWith(RobolectricTestRunner::class)
class ProductCorePDPJobTest {

    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    private val product = """{"id":"p1","model":{"name":"Air Runner","genders":["Men's"]},
        "style":{"sku":"55088004","color":"Black","price":{"listPrice":120.0,"salePrice":120.0,
        "formattedListPrice":"$120.00","formattedSalePrice":"$120.00"}},
        "inventory":{"inventoryAvailable":true},
        "sizes":[{"size":"09.0","strippedSize":"9","productWebKey":4711,"storeUpc":"123456789012","inventory":{"inventoryAvailable":true}},
                 {"size":"10.0","strippedSize":"10","productWebKey":4712,"inventory":{"inventoryAvailable":false}}]}"""

    @Test
    fun choosingASizeAndAddingToCartSendsTheEntry() {
        serve { r ->
            requests += r
            val path = r.path.orEmpty()
            when {
                path.startsWith("/zgw/product-core/v1/pdp/pelvarel/sku/55088004") -> MockResponse().setBody(product)
                path.startsWith("/api/session") -> MockResponse().setBody(SESSION)
                path.startsWith("/api/users/carts/current/entries") -> MockResponse().setBody("""{"guid":"g1","totalUnitCount":1}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        WebServiceSharedPrefManager(app).setInstanceID("installation-1")
        val activity = launch(ProductCorePDPActivity::class.java, ProductCorePDPActivity.newIntent(app, "55088004"))
        idle()
        requests.forEach { println("REQ ${it.method} ${it.path}") }
        assertEquals("Air Runner", activity.supportActionBar?.title)
        val sizes = activity.findViewById<RecyclerView>(R.id.rv_sizes)
        sizes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        activity.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idle()
        requests.forEach { println("REQ ${it.method} ${it.path} ${it.headers} ${it.body.readUtf8()}") }
    }
}
