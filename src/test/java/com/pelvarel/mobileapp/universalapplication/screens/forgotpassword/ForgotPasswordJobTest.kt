/*
 * Drives the forgot-password flow under Robolectric against a mock web server. Each test goes
 * through requestReset, which installs the server's answers, opens sign-in, follows its
 * forgot-password button into ForgotPasswordActivity, submits an email and waits for the outcome.
 * Every request the server receives is appended to requests, so a test can inspect the reset call
 * after the flow has run. The tests then check the success step, how that step survives recreation
 * and handles a new deep link, and the error path that keeps the form on screen.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone.ForgotPasswordAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.sso.instructions.ResetPasswordInstructionsSSOFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.GUEST_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: forgot password, from the sign-in screen to the reset link being sent. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    /**
     * Filled by the server callback in the order requests arrive. The session lookup is recorded
     * here too, which is why tests take the reset call with last() rather than first().
     */
    private val requests = mutableListOf<RecordedRequest>()

    private fun requestReset(answer: MockResponse): FragmentActivity {
        serve { request ->
            requests += request
            // Session lookups always get the guest session. Every other path, including the reset
            // call, gets the test's answer, so a success run and an error run differ only in that
            // argument.
            if (request.path!!.endsWith("/session")) json(GUEST_SESSION) else answer
        }
        val signIn = launch(SignInActivity::class.java)
        signIn.findViewById<View>(R.id.btn_forgot_password).performClick()
        // The click only records an intent. The test launches the activity from that same intent
        // so that any extras it carries reach the new screen.
        val started = nextStarted()!!
        assertEquals(ForgotPasswordActivity::class.java.name, started.component?.className)
        val forgot = launch(ForgotPasswordActivity::class.java, started)
        forgot.findViewById<FormFieldView>(R.id.ffv_email).setText("ann@example.com")
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        // Waits for either of two outcomes: an error alert, or the form fragment being replaced in
        // the content frame. Without this wait, the assertions could run before the server's
        // answer had been handled.
        idleUntil { alert() != null || forgot.supportFragmentManager.findFragmentById(R.id.contentFrame) !is ForgotPasswordFragment }
        return forgot
    }

    @Test
    fun resetLinkIsRequestedForTheEmailAndAlmostDoneLeadsToSignIn() {
        // A bare MockResponse is a 200 with an empty body, which the flow treats as success, as
        // the almost-done check below shows.
        val forgot = requestReset(MockResponse())
        val reset = requests.last()
        assertEquals("POST /api/forgottenpasswordtokens", "${reset.method} ${reset.path}")
        // The body must match exactly: one uid field holding the typed email, with no other
        // fields.
        assertEquals("""{"uid":"ann@example.com"}""", reset.body.readUtf8())
        val shown = forgot.supportFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue(shown is ForgotPasswordAlmostDoneFragment)

        // The almost-done step also has a view with the btn_submit id. The form has been replaced
        // by now, so this lookup hits that step's button, which starts sign-in and finishes the
        // activity.
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun restoredScreenKeepsItsStepAndANewResetLinkIsFollowed() {
        // recreate() tears the activity down and builds a new one, so the returned reference is
        // stale. After idle(), the rebuilt instance is found as the only resumed
        // ForgotPasswordActivity.
        requestReset(MockResponse()).recreate()
        idle()
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ForgotPasswordActivity>().single()
        assertTrue(restored.supportFragmentManager.findFragmentById(R.id.contentFrame) is ForgotPasswordAlmostDoneFragment)

        val link = "https://www.example.com/reset-password.html?token=t2"
        // Delivers the link through onNewIntent on the running activity, under the deep_link_data
        // extra, as a link that arrives while the screen is already open would be delivered.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(restored, Intent().putExtra("deep_link_data", link))
        idle()
        val shown = restored.supportFragmentManager.findFragmentById(R.id.contentFrame)
        // The cast fails the test if any other fragment is shown. The link must reach the SSO
        // instructions fragment's arguments unchanged.
        assertEquals(link, (shown as ResetPasswordInstructionsSSOFragment).arguments?.getString("deep_link_data"))
    }

    @Test
    fun unknownEmailShowsTheServerMessageAndStaysOnTheForm() {
        // The server answers the reset call with a 400 error carrying a message. Only a prefix of
        // the alert text is checked, so the app may add text after the server's message.
        val forgot = requestReset(error(400, 13001, "No account for this email"))
        assertTrue(alertMessage().startsWith("No account for this email"))
        assertTrue(forgot.supportFragmentManager.findFragmentById(R.id.contentFrame) is ForgotPasswordFragment)
    }
}
