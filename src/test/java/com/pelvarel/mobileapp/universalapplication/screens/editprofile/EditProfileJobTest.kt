/*
 * Tests editing the signed-in user's name and e-mail under Robolectric against a scripted server.
 * editProfile installs a handler that records each request and gives every non-session path the
 * same canned answer. It then signs in, optionally empties the stored user and opens the screen.
 * edit drives one field's dialog and waits for the change to finish. Each test then checks the
 * request sent, the field shown, the stored user and the sign-in state.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.almostdone.EditProfileAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 9: Edit profile changes the signed-in user's details on the server and on the device. */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    private val requests = mutableListOf<RecordedRequest>()

    private fun editProfile(answer: MockResponse, storedUser: Boolean = true): EditProfileActivity {
        serve { request ->
            requests += request
            // Every other request gets the one answer passed in, whatever its path or method.
            if (request.path!!.endsWith("/session")) json(USER_SESSION) else answer
        }
        signIn()
        // Clearing after signIn removes whatever it stored, so the screen opens with no user in
        // Realm.
        if (!storedUser) RealmUtils.clear()
        return launch(EditProfileActivity::class.java)
    }

    /** Taps a field's Edit button and fills the dialog it opens, then taps Update. */
    private fun EditProfileActivity.edit(field: Int, vararg entries: Pair<Int, String>) {
        // The Edit button is the end-text button inside the field's own view.
        findViewById<FormFieldView>(field).findViewById<View>(R.id.button_end_text).performClick()
        idle() // the dialog wires its form once it shows
        // The cast fails the test if the field opened something other than an androidx
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        entries.forEach { (id, text) -> dialog.findViewById<FormFieldView>(id)!!.setText(text) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Returns once any PUT has been recorded and the progress dialog is gone, so the checks
        // after edit see the finished change.
        idleUntil { requests.any { it.method == "PUT" } && supportFragmentManager.findFragmentByTag("progressDialog") == null }
    }

    @Test
    fun changedNameIsSentAndShownAndKeptOnTheDevice() {
        val screen = editProfile(MockResponse())
        assertEquals("Ann Lee", screen.findViewById<FormFieldView>(R.id.ffv_user_full_name).text)

        screen.edit(R.id.ffv_user_full_name, R.id.ffv_user_first_name to "Anna")
        val change = requests.last { it.method == "PUT" }
        assertEquals("/api/users", change.path)
        // Only the name fields are sent, in this order.
        assertEquals("""{"firstName":"Anna","lastName":"Lee"}""", change.body.readUtf8())
        assertEquals("Anna Lee", screen.findViewById<FormFieldView>(R.id.ffv_user_full_name).text)
        // The stored user is updated as well as the field.
        assertEquals("Anna", UserTransactions.getUserDB(Realm.getDefaultInstance())!!.firstName)
    }

    @Test
    fun newEmailSignsTheUserOutUntilTheySignInWithIt() {
        val screen = editProfile(MockResponse())
        screen.edit(R.id.ffv_user_email, R.id.ffv_user_current_password to "Secret123",
            R.id.ffv_user_new_email to "anna@example.com")

        // The change goes to a path ending in /change-login, carrying the current password and the
        // new address as newLogin.
        assertEquals("""{"currentPassword":"Secret123","newLogin":"anna@example.com"}""",
            requests.last { it.path!!.endsWith("/change-login") }.body.readUtf8())
        // A successful change ends the session, the stored user takes the new address, and the
        // almost-done fragment shows that address.
        assertFalse(WebService.isAuthenticated(app))
        assertEquals("anna@example.com", UserTransactions.getUserDB(Realm.getDefaultInstance())!!.emailAddress)
        val almostDone = screen.supportFragmentManager.findFragmentById(R.id.frame_layout_content)
        assertTrue(almostDone is EditProfileAlmostDoneFragment)
        assertTrue(screen.findViewById<TextView>(R.id.tv_almost_done).text.contains("anna@example.com"))
        screen.findViewById<View>(R.id.btn_edit_profile_success).performClick()
        // The almost-done button leads to the sign-in screen.
        assertEquals(SignInActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun newEmailLeadsToAlmostDoneAlsoWithoutAStoredUser() {
        val screen = editProfile(MockResponse(), storedUser = false)
        screen.edit(R.id.ffv_user_email, R.id.ffv_user_current_password to "Secret123",
            R.id.ffv_user_new_email to "anna@example.com")

        // Only the fragment is checked here, since with Realm empty there is no stored address to
        // compare.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame_layout_content) is EditProfileAlmostDoneFragment)
    }

    @Test
    fun refusedChangeShowsTheServerMessageAndKeepsTheOldValue() {
        // Every non-session request is refused with this error, so the change fails.
        val screen = editProfile(error(400, 12001, "Current password is wrong"))
        screen.edit(R.id.ffv_user_email, R.id.ffv_user_current_password to "bad",
            R.id.ffv_user_new_email to "anna@example.com")

        // The alert begins with the server's message, the session survives, and both the field and
        // the stored user keep the old address.
        assertTrue(alertMessage().startsWith("Current password is wrong"))
        assertTrue(WebService.isAuthenticated(app))
        assertEquals("ann@example.com", screen.findViewById<FormFieldView>(R.id.ffv_user_email).text)
        assertEquals("ann@example.com", UserTransactions.getUserDB(Realm.getDefaultInstance())!!.emailAddress)
    }
}
