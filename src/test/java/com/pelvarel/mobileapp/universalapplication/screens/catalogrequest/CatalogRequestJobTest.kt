/*
 * Drives the catalogue request screen under Robolectric against a scripted server. setUp installs
 * a handler that records each request in sent and answers by path prefix. The mutable fields
 * signUpStatus, addresses and regionsServed let each test steer the sign-up, saved-address and
 * region answers, even mid-test. openForm reaches the form through MainActivity's menu and fillIn
 * types a complete entry. The tests then check the sign-up body, the alerts, the progress dialog
 * and whether the form finishes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.catalogrequest

import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import android.app.Activity
import android.content.DialogInterface
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport
import com.pelvarel.mobileapp.universalapplication.screens.webview.WebViewActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** Job 19: the catalogue request form, opened from MainActivity's menu, signs up through the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CatalogRequestJobTest {

    private val sent = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * The handler reads this status on each request, so setting 500 after launch refuses only
     * later submissions.
     */
    private var signUpStatus = 200
    /**
     * While this is null, saved-address requests fall through to the routes below, which have no
     * entry for them and so answer 404.
     */
    private var addresses: String? = null
    /**
     * False makes every /api/countries request answer 404, so the form gets no states.
     */
    private var regionsServed = true

    /**
     * Keys are prefix-matched in insertion order. The regions answer holds two states, which is
     * the count the saved-address test waits for.
     */
    private val routes = mapOf(
        "/api/session" to """{"data":{"csrfToken":"csrf","oauthToken":{"access_token":"a","refresh_token":"r",
            "token_type":"bearer","expires_in":3600,"scope":"s","timestamp":0,"loggedIn":false,"refreshTime":0},"user":{}}}""",
        "/api/countries/US/regions" to """{"regions":[{"countryIso":"US","isocode":"US-CA","isocodeShort":"CA","name":"California"},
            {"countryIso":"US","isocode":"US-NY","isocodeShort":"NY","name":"New York"}]}""",
        "/api/satori/location-lookup" to """{"state":"NY","city":"Brooklyn","zipCode":"11201"}""",
    )

    @Before fun setUp() {
        serve { request ->
            sent += request
            val path = request.path.orEmpty()
            // Branch order matters because the sign-up and the toggled cases are checked before
            // the fixed routes. That way regionsServed = false overrides the regions route, and a
            // set addresses body is served instead of a 404.
            when {
                path.startsWith("/api/users/catalog-signup") -> MockResponse().setResponseCode(signUpStatus).setBody("{}")
                path.startsWith("/api/users/addresses") && addresses != null -> MockResponse().setBody(addresses!!)
                path.startsWith("/api/countries") && !regionsServed -> MockResponse().setResponseCode(404)
                else -> routes.entries.firstOrNull { path.startsWith(it.key) }?.let { MockResponse().setBody(it.value) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        WebServiceSharedPrefManager(app).setInstanceID("instance") // Firebase installations is not registered here
    }

    /**
     * The !! fails the test at once when the activity has no view with that id.
     */
    private fun Activity.field(id: Int) = findViewById<FormFieldView>(id)!!

    /**
     * Going through the menu checks that the item starts CatalogRequestActivity. That recorded
     * intent is then launched, so the form sees the extras the menu set.
     */
    private fun openForm(): Activity {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_catalog)
        val started = nextStarted()!!
        assertEquals(CatalogRequestActivity::class.java.name, started.component?.className)
        return launch(CatalogRequestActivity::class.java, started)
    }

    /**
     * The zip is typed last. Per the first test, the zip lookup then fills the city and state, and
     * idle lets that work run before the caller checks the form.
     */
    private fun Activity.fillIn() {
        field(R.id.ffv_first_name).textInputEditText.setText("Ada")
        field(R.id.ffv_last_name).textInputEditText.setText("Lovelace")
        field(R.id.ffv_postal_address).textInputEditText.setText("12 Main St")
        field(R.id.ffv_email).textInputEditText.setText("ada@example.com")
        field(R.id.ffv_phone_number).textInputEditText.setText("2125550101")
        field(R.id.ffv_date_of_birth).textInputEditText.setText("01/02/1990")
        field(R.id.ffv_address_zip).textInputEditText.setText("11201")
        idle()
    }

    /**
     * Returns null when the latest dialog is not an androidx AlertDialog, is no longer showing or
     * has no message view.
     */
    private fun shownAlert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The progress indicator is looked up as a fragment tagged "progressDialog". The cast fails if
     * the activity is not a FragmentActivity.
     */
    private fun Activity.progressShown() = (this as FragmentActivity).supportFragmentManager.findFragmentByTag("progressDialog") != null

    private fun signUps() = sent.filter { it.path.orEmpty().startsWith("/api/users/catalog-signup") }

    @Test
    fun formSendsTheCatalogueRequestAndConfirms() {
        val form = openForm()
        form.fillIn()
        // The zip lookup fills the city and picks the state.
        assertEquals("Brooklyn", form.field(R.id.ffv_address_city).getText())
        assertEquals("New York", form.findViewById<Spinner>(R.id.spinner_state).selectedItem.toString())

        form.findViewById<android.view.View>(R.id.btn_send_catalog).performClick()
        idleUntil { shownAlert() == app.getString(R.string.catalog_request_success_message) }

        // single() fails on zero or several sign-ups. The body is read only once since readUtf8
        // consumes it.
        val body = JSONObject(signUps().single().body.readUtf8())
        assertEquals("POST", signUps().single().method)
        assertEquals("Ada", body.getString("firstName"))
        assertEquals("ada@example.com", body.getString("email"))
        // The typed 2125550101 arrives formatted as (212) 555-0101, and the country is sent even
        // though it is never typed.
        assertEquals("(212) 555-0101", body.getString("phone"))
        assertEquals("12 Main St", body.getString("street"))
        assertEquals("Brooklyn", body.getString("city"))
        assertEquals("11201", body.getString("zipCode"))
        assertEquals("New York", body.getString("region"))
        assertEquals("United States", body.getString("country"))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the success alert closes the form.
        assertTrue(form.isFinishing)
    }

    @Test
    fun incompleteFormSendsNothingAndARefusedRequestKeepsTheForm() {
        val form = openForm()
        form.findViewById<android.view.View>(R.id.btn_send_catalog).performClick()
        idle()
        StartSupport.assertListsFit(form)
        assertEquals(0, signUps().size)

        // This is set before resubmitting so that only the complete submission gets the 500.
        signUpStatus = 500
        form.fillIn()
        form.findViewById<android.view.View>(R.id.btn_send_catalog).performClick()
        // Waits for the refused request and for the progress dialog to go. After that the form
        // shows no alert and stays open.
        idleUntil { signUps().isNotEmpty() && !form.progressShown() }
        assertEquals(1, signUps().size)
        assertFalse(form.progressShown())
        assertNull(shownAlert())
        assertFalse(form.isFinishing)
    }

    @Test
    fun formWithoutStatesSendsNothingAndLeavesNoProgressDialog() {
        // With the countries requests refused, no state can be chosen. The submission is expected
        // to stop before any sign-up, without leaving a progress dialog behind.
        regionsServed = false
        val form = openForm()
        form.fillIn()
        form.findViewById<android.view.View>(R.id.btn_send_catalog).performClick()
        idle()
        assertEquals(0, signUps().size)
        assertFalse(form.progressShown())
    }

    @Test
    fun savedAddressAndBirthdayFillTheForm() {
        addresses = """{"emailAddress":"ada@example.com","defaultShippingAddress":{"firstName":"Ada","lastName":"Lovelace",
            "line1":"12 Main St","town":"Brooklyn","postalCode":"11201","phone":"2125550101","country":{"isocode":"US","name":"United States"},
            "region":{"countryIso":"US","isocode":"US-NY","isocodeShort":"NY","name":"New York"}}}"""
        // The birthday comes from the stored user, not from the addresses answer.
        UserTransactions.save(Realm.getDefaultInstance(), UserDB(birthday = "01/02/1990"))
        val form = openForm()
        // The spinner holds two entries once the regions answer arrives. Only then are the state
        // selection and the fields filled from the saved address checked.
        idleUntil { form.findViewById<Spinner>(R.id.spinner_state).adapter?.count == 2 }
        assertEquals("Ada", form.field(R.id.ffv_first_name).getText())
        assertEquals("12 Main St", form.field(R.id.ffv_postal_address).getText())
        assertEquals("ada@example.com", form.field(R.id.ffv_email).getText())
        assertEquals("01/02/1990", form.field(R.id.ffv_date_of_birth).getText())
        assertEquals("New York", form.findViewById<Spinner>(R.id.spinner_state).selectedItem.toString())
    }

    @Test
    fun viewCatalogueOpensTheCatalogueInTheWebView() {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_view_catalog)
        idle()
        val page = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page URL and title extras must equal the app's catalogue strings.
        assertEquals(app.getString(R.string.url_eastbay_catalog), page.getStringExtra(WebViewActivity.PAGE_URL))
        assertEquals(app.getString(R.string.generic_eastbay_catalog), page.getStringExtra(WebViewActivity.PAGE_TITLE))
    }
}
