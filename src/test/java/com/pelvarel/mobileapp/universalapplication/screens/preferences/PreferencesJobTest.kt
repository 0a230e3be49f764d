/*
 * A Robolectric test drives the my-store section of the preferences screen against a MockWebServer
 * whose handler routes by path and method. The same file holds shared helpers: signIn stores an
 * OAuth token, SESSION is the session body, and requests() drains what the server has received so
 * far. The flow runs in order: the saved store is shown, removing it clears the server copy, the
 * stored id and the Realm record, and a new store is then picked in the store locator. The
 * locator's result makes the screen fetch and show the new store.
 */
package com.pelvarel.mobileapp.universalapplication.screens.preferences

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.STORES
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.row
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.searchAndList
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signs in the way a finished login leaves it: an OAuth token in the web-service preferences. */
internal fun signIn() = WebServiceSharedPrefManager(app)
    .setAuthToken(OAuthWS("token", "refresh", "bearer", 3600, "basic", null, true, null))

/** The session answer every non-GET call fetches first. */
internal const val SESSION = """{"data":{"csrfToken":"csrf","user":{},
    "oauthToken":{"access_token":"token","refresh_token":"refresh","token_type":"bearer","scope":"basic"}}}"""

/** Lists the requests the server got, as "METHOD path". */
internal fun okhttp3.mockwebserver.MockWebServer.requests(): List<RecordedRequest> =
    generateSequence { takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.toList()

/**
 * The single test depends on the handler's mutable current store, so its steps must run in the
 * order written.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobTest {

    // The town is lower-case and isocodeShort is "ny", yet the screen is expected to show an
    // upper-case title and the state code "NY".
    private val store = """{"storeNumber":"07","name":"Herald Square","line1":"1 Main St","town":"new york","region":"New York","postalCode":"10001","isocodeShort":"ny"}"""

    @Test
    fun showsRemovesAndChangesMyStore() {
        // Holds what GET returns. The PUT branch replaces it, so the GET after picking a store
        // sees the new store.
        var current = store
        // The branches are checked top to bottom, and any path containing "session" is answered
        // with the session body before the store routes are tried.
        val server = serve { r ->
            when {
                r.path!!.contains("session") -> json(SESSION)
                r.path == "/api/v3/users/preferredStore" && r.method == "GET" -> json(current)
                // DELETE is answered with an empty body.
                r.path == "/api/v3/users/preferredStore" && r.method == "DELETE" -> json("")
                // Any store search by address gets the STORES list shared with the store-locator
                // tests.
                r.path!!.startsWith("/api/stores/address/") -> json(STORES)
                // The PUT answer is the same store with "07" changed to "08" and the name changed.
                // It is also saved into current.
                r.path == "/api/v3/users/preferredStore" && r.method == "PUT" ->
                    json(store.replace("07", "08").replace("Herald", "Union").also { current = it })
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The flag and the sign-in are set before the activity is launched.
        PrefManager.setBooleanPreference(app, "enable_my_store", true)
        signIn()
        val activity = launch(PreferencesActivity::class.java)
        assertEquals("HERALD SQUARE", activity.findViewById<TextView>(R.id.tv_store_title).text.toString())
        assertEquals("New York, NY 10001", activity.findViewById<TextView>(R.id.tv_my_store_city_state_zip).text.toString())
        // While a store is saved, the set-store button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_set_store).visibility)

        activity.findViewById<View>(R.id.btn_remove_store).performClick()
        idle()
        // requests() takes every recorded request off the server's queue. The later lookup
        // therefore sees only requests made after this point.
        assertTrue(server.requests().any { it.method == "DELETE" && it.path == "/api/v3/users/preferredStore" })
        // Removing the store leaves an empty stored id and no Realm record, and it swaps which of
        // the two buttons is visible.
        assertEquals("", WebServiceSharedPrefManager(app).getPreferredStoreId())
        assertNull(PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance()))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_set_store).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_remove_store).visibility)

        // Set store → the store locator, where a new store is picked from the list.
        activity.findViewById<View>(R.id.btn_set_store).performClick()
        // The screen starts the locator for a result. The same intent is reused to deliver that
        // result later.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StoreLocatorActivity::class.java.name, request.intent.component!!.className)
        // The locator is built from the started intent itself, and setup() runs it through to
        // resumed.
        val locator = Robolectric.buildActivity(StoreLocatorActivity::class.java, request.intent).setup().get()
        idle()
        // searchAndList and row come from the store-locator tests. Row 1 is the store whose number
        // appears in the PUT body as "08".
        locator.searchAndList("10001").row(1).findViewById<View>(R.id.btn_set_store).performClick()
        idle()
        // single fails if the drained requests hold zero PUTs or more than one.
        val put = server.requests().single { it.method == "PUT" }
        // The body buffer is read once, here.
        assertEquals("""{"storeId":"08"}""", put.body.readUtf8())
        assertTrue(locator.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(locator).resultCode)

        // RESULT_OK with no data is enough for the screen to load the store again. The GET then
        // returns the updated current.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("UNION SQUARE", activity.findViewById<TextView>(R.id.tv_store_title).text.toString())
    }
}
