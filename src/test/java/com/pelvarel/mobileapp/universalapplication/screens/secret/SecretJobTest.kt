/*
 * Robolectric tests drive SecretActivity. One test saves a base URL that points at a second
 * MockWebServer and checks that the app signs out and sends its next call to that server. The
 * other test checks that the environment picker changes the field only when a row is clicked
 * before OK.
 */
package com.pelvarel.mobileapp.universalapplication.screens.secret

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.webservice.services.WebService
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 22: the debug screen (started here directly; ReachFromStartTest opens it as the user does) switches the server. */
@RunWith(RobolectricTestRunner::class)
class SecretJobTest {

    @Test
    fun savingABaseUrlSignsOutAndSendsLaterCallsThere() {
        // Starts the default stub with no routes, ahead of the sign-in as AccountTestSupport
        // requires.
        serve(emptyMap())
        // The user is signed in first, so that the sign-out caused by saving can be seen.
        signIn()
        // A second server, whose root URL is typed into the field.
        val next = MockWebServer().apply { start() }
        val secret = launch(SecretActivity::class.java)
        secret.findViewById<EditText>(R.id.text_base_url_edit)!!.setText(next.url("/").toString())
        secret.findViewById<View>(R.id.btn_save_base_url)!!.performClick()
        // Waits for both conditions: the screen finishing and the new server receiving at least
        // one request.
        idleUntil { secret.isFinishing && next.requestCount > 0 }

        assertEquals(next.url("/").toString(), WebService.getBaseUrl(app))
        assertFalse(WebService.isAuthenticated(app))
        // The first call at the new address is the payment-methods request.
        assertEquals("/api/payment/methods?channel=MOBILE", next.takeRequest().path)
        // This toast is the one the test expects to be shown on this path.
        assertEquals("Firebase Remote Config update failed!", ShadowToast.getTextOfLatestToast())
        assertTrue(secret.isFinishing)
    }

    @Test
    fun environmentPickerFillsTheFieldOnlyWhenARowIsChosen() {
        serve(emptyMap())
        val secret = launch(SecretActivity::class.java)
        val field = secret.findViewById<EditText>(R.id.text_base_url_edit)!!
        // Opens the picker, clicks a row when one is given, presses the positive button and idles.
        // Passing null presses OK without choosing a row.
        val pick = { row: Int? ->
            secret.findViewById<View>(R.id.btn_select_url)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            row?.let { dialog.listView.performItemClick(null, it, 0) }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        field.setText("typed")
        pick(null)
        // With no row chosen, the typed text is kept.
        assertEquals("typed", field.text.toString())
        pick(1)
        // Row 1 puts its fixed URL into the field.
        assertEquals("http://localhost:8080/footaction/", field.text.toString())
    }
}
