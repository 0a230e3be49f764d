/*
 * Exercises the entry screen of an upcoming product's draw under Robolectric. entryScreen parses
 * the PRODUCT JSON with Moshi, starts a server that answers only the reservation path and signs
 * in. It then opens the upcoming page and follows its enter button to the entry screen, where
 * every test begins. pickSize waits for a size row and taps it. The tests then check the
 * validation messages, the hand-off to the store locator or the confirmed entry built from the
 * server's reply. The server is replaced per test and shut down after it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission.EntrySubmissionActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Job 16: a signed-in user enters an upcoming product's draw from its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EntrySubmissionJobTest {

    /**
     * Thread-safe because the handler adds to it on the server's thread while idleUntil polls it
     * on the test thread.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private var server: MockWebServer? = null

    @After
    fun stop() {
        server?.shutdown()
    }

    /**
     * Parses PRODUCT into the model that the upcoming page's intent takes; the !! fails the test
     * if parsing yields null.
     */
    private fun product() = Moshi.Builder().build().adapter(ReleaseCalendarProductWS::class.java).fromJson(PRODUCT)!!

    /** The upcoming page's "enter" button, signed in, opens the entry screen with the product. */
    private fun entryScreen(): EntrySubmissionActivity {
        server = serve { request ->
            requests += request
            // Only paths under /api/reservations/r2 get RESERVATION; everything else gets 404.
            if (request.path!!.startsWith("/api/reservations/r2")) json(RESERVATION) else MockResponse().setResponseCode(404)
        }
        // Signing in comes before launch, so the page starts out signed in.
        AccountTestSupport.signIn()
        val page = launch(ProductUpcomingPDPActivity::class.java, ProductUpcomingPDPActivity.newIntent(app, productWS = product()))
        page.findViewById<View>(R.id.btn_submit_entry).performClick()
        val entry = nextStarted()!!
        assertEquals(EntrySubmissionActivity::class.java.name, entry.component!!.className)
        // Launching with the captured intent opens the entry screen with the product extras the
        // page put in it; assertListsFit checks that screen before any test acts on it.
        return launch(EntrySubmissionActivity::class.java, entry).also(StartSupport::assertListsFit)
    }

    private fun pickSize(entry: EntrySubmissionActivity, position: Int) {
        val sizes = entry.findViewById<RecyclerView>(R.id.recycler_view_size)
        // Right after launch the size rows may not be laid out yet, so the test waits for the
        // requested position before tapping it.
        idleUntil { sizes.findViewHolderForAdapterPosition(position) != null }
        sizes.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun shipToMeEntryShowsTheConfirmedEntry() {
        val entry = entryScreen()
        // Position 1 is the second size in PRODUCT, US 10, which the confirmed entry later shows.
        pickSize(entry, 1)
        entry.findViewById<View>(R.id.cb_ship_to_me).performClick()
        entry.findViewById<View>(R.id.btn_continue).performClick()
        // Continue raises a confirmation alert, and only its positive button goes on to send the
        // entry.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits both for a request and for a filled name, because the confirmed view fills in only
        // after the reply arrives.
        idleUntil { requests.isNotEmpty() && entry.findViewById<TextView>(R.id.tv_name)?.text?.isNotEmpty() == true }

        // The last request is a GET of the reservation; its query string is ignored.
        assertEquals("GET", requests.last().method)
        assertEquals("/api/reservations/r2", requests.last().path!!.substringBefore('?'))
        // Ann Lee does not appear in RESERVATION, so the shown name does not come from the
        // reservation reply.
        assertEquals("Ann Lee", entry.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(true, entry.findViewById<TextView>(R.id.tv_size).text.contains("10"))
    }

    @Test
    fun entryNeedsASizeAndADeliveryOption() {
        val entry = entryScreen()
        val continueButton = entry.findViewById<View>(R.id.btn_continue)
        continueButton.performClick()
        // With no size chosen, continuing only shows the no-size message.
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.tv_no_size_selected).visibility)

        pickSize(entry, 0)
        continueButton.performClick()
        assertEquals(View.GONE, entry.findViewById<View>(R.id.tv_no_size_selected).visibility)
        // With a size but no delivery option, the store-option error shows instead, and no
        // confirmation alert opens.
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.tv_error_choose_store_option).visibility)
        assertNull(alert())
    }

    @Test
    fun storePickupWithNoStoreChosenYetOpensTheStoreLocator() {
        val entry = entryScreen()
        pickSize(entry, 0)
        // Store pickup with no store chosen yet sends the user to choose one instead of raising
        // the confirmation.
        entry.findViewById<View>(R.id.cb_store_pick_up).performClick()
        entry.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals(StoreLocatorActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    companion object {
        /**
         * Reservation r2 with statusCode -1 and two sizes, US 9 at position 0 and US 10 at
         * position 1.
         */
        const val PRODUCT = """{"id":"222","name":"Court Boot","brandName":"Jordan",
            "skuLaunchDate":"Dec 11 2030 10:00:00 GMT+0000",
            "reservation":{"productId":"p2","reservationId":"r2","statusCode":-1,
              "sizes":[{"us":"9","uk":"8","eu":"43"},{"us":"10","uk":"9","eu":"44"}]}}"""
        /**
         * statusCode 2 with US 10 selected, which matches the size the ship-to-me test picks.
         */
        const val RESERVATION = """{"productId":"p2","reservationId":"r2","statusCode":2,
            "selectedSize":{"us":"10","uk":"9","eu":"44","selectedRegion":"US"}}"""
    }
}
