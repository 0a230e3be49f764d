/*
 * Robolectric tests walk from the launch screen to SignInActivity, submit an email and password,
 * and check what happens for each kind of server answer. server() routes the session, login and
 * account-info paths and records every request, so the tests can inspect the login body and check
 * which calls were never made. signIn waits until either an alert with buttons is showing or an
 * activity start is queued. The assertions then read the started intent, the stored token and
 * customer id, and the user saved in Realm.
 */
package com.pelvarel.mobileapp.universalapplication.screens.signin

import android.view.View
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.GUEST_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.TOKEN
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.anyStarted
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.webview.WebViewActivity
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: sign in from the launch screen, and how sign-in answers the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

    /**
     * Filled by the server handler. A test that calls server() twice keeps adding to the same
     * list, so later checks cover both sign-ins.
     */
    private val requests = mutableListOf<RecordedRequest>()

    /** The app's server: a session, then [auth] for the login and the signed-in user. */
    private fun server(auth: MockResponse) = serve { request ->
        requests += request
        // A null path becomes empty, matches no suffix, and falls through to 404.
        val path = request.path.orEmpty()
        when {
            path.endsWith("/session") -> json(GUEST_SESSION)
            // Only the login path gets the answer chosen by the test. Session and account info
            // always get fixed answers.
            path.endsWith("/auth") -> auth
            path.endsWith("/account-info") -> json(USER)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Each call launches a new launch screen, so it can run twice in one test.
     */
    private fun signIn(email: String, password: String): SignInActivity {
        val launchScreen = launch(LaunchActivity::class.java)
        launchScreen.findViewById<View>(R.id.btn_signin).performClick()
        val started = nextStarted()!!
        assertEquals(SignInActivity::class.java.name, started.component?.className)
        val signIn = launch(SignInActivity::class.java, started)
        signIn.findViewById<FormFieldView>(R.id.ffv_email).setText(email)
        signIn.findViewById<FormFieldView>(R.id.ffv_password).setText(password)
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        // alert() ignores progress dialogs, so the wait ends only on a real alert or a queued
        // activity start.
        idleUntil { alert() != null || anyStarted() }
        return signIn
    }

    @Test
    fun signInStoresTheUserAndTokensAndOpensTheMainScreen() {
        RealmUtils.clear()
        // The login answer says single sign-on is complete and carries a token.
        server(json("""{"ssoComplete":true,"oauthToken":$TOKEN}"""))
        signIn("ann@example.com", "Secret123")

        val login = requests.first { it.path!!.endsWith("/auth") }
        assertEquals("POST", login.method)
        // The login is sent as JSON with the email as uid.
        assertEquals("""{"uid":"ann@example.com","password":"Secret123"}""", login.body.readUtf8())
        // nextStarted takes the queued intent, which must be the main screen.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(WebService.isAuthenticated(app))
        assertEquals("t1", WebServiceSharedPrefManager(app).getAuthToken()?.accessToken)
        // The customer id "C1" comes from the account-info answer.
        assertEquals("C1", WebServiceSharedPrefManager(app).getCustomerID())
        val user = UserTransactions.getUserDB(Realm.getDefaultInstance())!!
        assertEquals("Ann" to "ann@example.com", user.firstName to user.emailAddress)
    }

    @Test
    fun refusedSignInShowsTheServerMessageAndNotActivatedOpensActivation() {
        // A 400 with code 42999 shows the server's message and starts nothing.
        server(error(400, 42999, "Wrong email or password"))
        signIn("ann@example.com", "bad")
        assertTrue(alertMessage().startsWith("Wrong email or password"))
        assertNull(nextStarted())
        // Dismissed so that the second sign-in's wait does not stop on this old alert.
        alert()!!.dismiss()

        // An account that was never activated goes to activation with the entered email.
        server(error(400, 42013, "Account not activated"))
        val signIn = signIn("new@example.com", "Secret123")
        val activation = nextStarted()!!
        assertEquals(CreateAccountActivity::class.java.name, activation.component?.className)
        // The activation screen gets the entered email and the server's message.
        assertEquals("new@example.com", activation.getStringExtra("RESET_EMAIL"))
        assertTrue(activation.getStringExtra("FORGOT_PASSWORD_ERROR")!!.contains("Account not activated"))
        assertTrue(signIn.isFinishing)
        // Neither attempt asks for account info, because both logins were refused.
        assertFalse(requests.any { it.path!!.endsWith("/account-info") })
    }

    @Test
    fun accountWithUnfinishedSingleSignOnIsFinishedOnTheWebAndNotKeptSignedIn() {
        // ssoComplete false comes with a token, yet the app must not stay signed in.
        val server = server(json("""{"ssoComplete":false,"oauthToken":$TOKEN}"""))
        val signIn = signIn("ann@example.com", "Secret123")
        val web = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The web page address is built from the same server's base URL, with the path
        // /sso/process.
        assertEquals(server.url("/sso/process").toString(), web.getStringExtra("PAGE_URL"))
        assertFalse(WebService.isAuthenticated(app))
        assertTrue(signIn.isFinishing)
    }
}
