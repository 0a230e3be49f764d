/*
 * Covers sign-up from the launch screen and activation from an e-mail link, under Robolectric
 * against a scripted server. server records every request in requests, answers session requests
 * with GUEST_SESSION and hands every other path to the test's answer. A test calls server again to
 * switch answers midway. fillAndSubmitForm walks from the launch screen to the form, submits it
 * and waits for any outcome. last finds the latest request by path ending so the test can check
 * what was sent.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.CompleteAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.GUEST_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.anyStarted
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 8: create an account from the launch screen, and activate it from the e-mail's link. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountJobTest {

    private val requests = mutableListOf<RecordedRequest>()

    private fun server(answer: (String) -> MockResponse) = serve { request ->
        requests += request
        // The path keeps its query string, so both answer and last see the full path.
        if (request.path!!.endsWith("/session")) json(GUEST_SESSION) else answer(request.path!!)
    }

    /**
     * last throws when no recorded request ends with pathEnd, which fails the test.
     */
    private fun last(pathEnd: String) = requests.last { it.path!!.endsWith(pathEnd) }

    private fun fillAndSubmitForm(): CreateAccountActivity {
        // The form is reached by tapping create on the launch screen and launching the intent that
        // tap started.
        launch(LaunchActivity::class.java).findViewById<View>(R.id.btn_create).performClick()
        val screen = launch(CreateAccountActivity::class.java, nextStarted()!!)
        mapOf(R.id.ffv_first_name to "Ann", R.id.ffv_last_name to "Lee", R.id.ffv_email to "ann@example.com",
            R.id.ffv_dob to "01/02/1990", R.id.ffv_password to "Secret123!", R.id.ffv_phone_number to "2125551234",
            R.id.ffv_address_zip to "10001").forEach { (id, text) -> screen.findViewById<FormFieldView>(id).setText(text) }
        screen.findViewById<View>(R.id.btn_create_account).performClick()
        // The three conditions cover each outcome the tests expect: an error alert, a redirect to
        // another activity, or a swap to the success fragment.
        idleUntil { alert() != null || anyStarted() || shown(screen) !is CreateAccountFragment }
        return screen
    }

    private fun shown(screen: CreateAccountActivity) =
        screen.supportFragmentManager.findFragmentById(R.id.frame_layout_content)

    @Test
    fun registrationSendsTheFormAndTheSuccessScreenResendsTheVerificationEmail() {
        // An empty 200 answers the registration and the resend alike.
        server { MockResponse() }
        // The FLX sign-up, as with the secret screen's "enable loyalty" switch on.
        PrefManager.setBooleanPreference(app, "enable_loyalty", true)
        val screen = fillAndSubmitForm()

        val register = last("/api/users")
        assertEquals("POST", register.method)
        val sent = JSONObject(register.body.readUtf8())
        // Field values are joined in a fixed order so one comparison checks all seven. uid carries
        // the e-mail, and loyaltyStatus follows the preference set above.
        assertEquals("ann@example.com Ann Lee 01/02/1990 10001 2125551234 true",
            listOf("uid", "firstName", "lastName", "birthday", "postalCode", "phoneNumber", "loyaltyStatus")
                .joinToString(" ") { sent.get(it).toString() })
        assertTrue(shown(screen) is CreateAccountSuccessFragment)
        // The address must also be kept in preferences after sign-up.
        assertEquals("ann@example.com", PrefManager.getStringPreference(app, "sp_user_email"))

        screen.findViewById<View>(R.id.button_resend_email).performClick()
        // This alert has a title and message but no button (showAlert's two-argument form), so
        // it is read from the latest dialog rather than through alert().
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message) }
        idleUntil { message() != null }
        // The resend body carries only the address typed in the form.
        assertEquals("""{"email":"ann@example.com"}""", last("/resend-code").body.readUtf8())
        assertEquals(app.getString(R.string.generic_resend_verification_email_success), message()!!.text.toString())
    }

    @Test
    fun anEmailThatAlreadyHasAnAccountGoesToSignInWithItAndOtherRefusalsAreShown() {
        // Error 13008 sends the user to sign in and closes the form. The typed address is passed
        // as SSO_EMAIL and the existing-login flag is set.
        server { error(400, 13008, "Account exists") }
        val screen = fillAndSubmitForm()
        val signIn = nextStarted()!!
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        assertEquals("ann@example.com", signIn.getStringExtra("SSO_EMAIL"))
        assertTrue(signIn.getBooleanExtra(SignInActivity.SHOULD_DISPLAY_EXISTING_LOGIN, false))
        assertTrue(screen.isFinishing)

        // A different refusal, 11001, stays on the form and shows the server's message; only the
        // start of that message is compared.
        server { error(400, 11001, "Password is too weak") }
        fillAndSubmitForm()
        assertTrue(alertMessage().startsWith("Password is too weak"))
    }

    @Test
    fun activationLinkActivatesTheAccountAndShowsSuccess() {
        server { json("""{"activationStatus":"Success","ssoComplete":true,"userId":"ann@example.com"}""") }
        // The token and userId in the link's query become the activation body checked below.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pelvarel://user-activation.html?token=abc&userId=ann@example.com"))
        launch(DeepLinkVerificationActivity::class.java, link)
        // The link activity starts CreateAccountActivity, and the test launches that intent to
        // continue the flow.
        val started = nextStarted()!!
        assertEquals(CreateAccountActivity::class.java.name, started.component?.className)
        val screen = launch(CreateAccountActivity::class.java, started)
        idleUntil { shown(screen) is CompleteAccountSuccessFragment }

        assertEquals("""{"activationToken":"abc","email":"ann@example.com"}""", last("/activation").body.readUtf8())
        assertTrue(shown(screen) is CompleteAccountSuccessFragment)
    }

    @Test
    fun expiredOrIncompleteActivationsOfferTheirNextStep() {
        // An expired link offers to send a new one to the account's address.
        server { path ->
            if (path.endsWith("/activation")) json("""{"activationStatus":"tokenExpired","userId":"ann@example.com"}""")
            else MockResponse()
        }
        val link = "https://www.pelvarel.com/user-activation.html?token=old&userId=ann@example.com"
        // Here the link reaches CreateAccountActivity directly through the deep_link_data extra,
        // without passing through the link activity.
        var screen = launch(CreateAccountActivity::class.java,
            Intent(app, CreateAccountActivity::class.java).putExtra("deep_link_data", link))
        // This waits for the activation request alone; the expired message is checked right after.
        idleUntil { requests.any { it.path!!.endsWith("/activation") } }
        assertEquals(app.getString(R.string.activation_failed_expired),
            screen.findViewById<TextView>(R.id.text_view_activation_result_detail).text.toString())
        // Tapping submit on the expired screen asks for a new link for the address shared by the
        // link and the answer.
        screen.findViewById<View>(R.id.btn_submit).performClick()
        idleUntil { requests.any { it.path!!.endsWith("/resend-code") } }
        assertEquals("""{"email":"ann@example.com"}""", last("/resend-code").body.readUtf8())

        // An account made in a store still has to be completed.
        server { json("""{"activationStatus":"Success","ssoComplete":false,"userId":"ann@example.com"}""") }
        // A Success status with ssoComplete false must hand off to CompleteAccountActivity and
        // close this screen.
        screen = launch(CreateAccountActivity::class.java,
            Intent(app, CreateAccountActivity::class.java).putExtra("deep_link_data", link))
        idleUntil { anyStarted() }
        val complete = nextStarted()!!
        assertEquals(CompleteAccountActivity::class.java.name, complete.component?.className)
        assertTrue(screen.isFinishing)
    }
}
