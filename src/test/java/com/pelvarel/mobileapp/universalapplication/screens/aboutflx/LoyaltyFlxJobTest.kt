/*
 * Drives the FLX loyalty flows through real screens under Robolectric, answered by a mock server
 * that server builds. Each test sets up the server, signs in with an account JSON chosen for the
 * case, launches a screen and clicks through it. It then checks the recorded PUT body, stored
 * values and the dialogs or activities that follow. Every incoming call lands in requests, and
 * idleUntil waits for the flow to settle before the body and results are read.
 */
package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltycard.LoyaltyCardActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard.DashboardActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.LoyaltyMergeActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.success.LoyaltyMergeSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.core.storage.PrefManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoyaltyFlxJobTest {

    /**
     * Filled by the dispatcher in server in arrival order; tests take the one PUT from it.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Returned for account-info; its crowdTwistId ct-9 is what the join test expects to find
     * stored afterwards.
     */
    private val member = """{"firstName":"Ann","loyaltyStatus":true,"crowdTwistId":"ct-9","flxNumber":"42"}"""

    /** FLX is on once the secret screen's "enable loyalty" switch is. */
    @Before fun loyaltyOn() = PrefManager(app).setEnableLoyalty(true)

    /**
     * join answers any PUT; by default it is json with an empty body, and the refused-join test
     * passes an error response instead.
     */
    private fun server(join: MockResponse = json("")) = serve { r ->
        requests += r
        val path = r.path!!
        // Order matters: the session path is tested before the method, and a PUT is matched before
        // the other paths, so a PUT to account-info still gets join. Anything unmatched gets 404.
        when {
            path.endsWith("/session") -> json(USER_SESSION)
            r.method == "PUT" -> join
            path.endsWith("account-info") -> json(member)
            // Points 1200 and tier X1 differ from the dashboard test's signed-in 10 and X0, so
            // seeing them proves the values came from this call.
            path.endsWith("loyalty-info") -> json("""{"points":"1200","tier":"X1","loyaltyLifetime":"1500"}""")
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** My Account's "FLX rewards" row opens About FLX; a non-member's Join button opens Join FLX. */
    private fun openJoinFromAboutFlx(): JoinLoyaltyActivity {
        val about = launch(AboutFLXActivity::class.java)
        about.findViewById<View>(R.id.button_join_flx_now).performClick()
        // About FLX starts Join for a result, so the intent is read from the for-result queue.
        val request = shadowOf(about).nextStartedActivityForResult
        assertEquals(JoinLoyaltyActivity::class.java.name, request.intent.component!!.className)
        // Robolectric does not launch started activities by itself, so the captured intent is run
        // through setup by hand.
        return Robolectric.buildActivity(JoinLoyaltyActivity::class.java, request.intent).setup().get()
    }

    @Test
    fun nonMemberJoinsFlxFromAboutFlx() {
        server()
        // The phone number and postal code given here are the values the join PUT body must carry.
        signIn("""{"firstName":"Ann","loyaltyStatus":false,"phoneNumber":"2125550100","postalCode":"10001"}""")
        val join = openJoinFromAboutFlx()
        join.findViewById<View>(R.id.btn_join_flx).performClick()
        // The congratulation dialog appears only after the join call, so the request list and
        // prefs are complete from here on.
        idleUntil { alert() != null }

        val body = requests.single { it.method == "PUT" }.body.readUtf8()
        assertTrue(body, body.contains(""""phoneNumber":"2125550100","postalCode":"10001""""))
        // ct-9 comes from the server's account-info, since the sign-in JSON has no crowdTwistId.
        assertEquals("ct-9", WebServiceSharedPrefManager(app).getCrowdTwistId())
        assertEquals(app.getString(R.string.join_flx_congratulation_message), alertMessage())
        // Confirming the dialog is what finishes Join; the result code is read only once finishing
        // has begun.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { join.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)
    }

    @Test
    fun refusedJoinShowsTheServersMessageAndStays() {
        // Every PUT now fails with 400; startsWith lets the alert add text after the server's
        // message.
        server(error(400, 1, "Phone number already in use"))
        signIn("""{"firstName":"Ann","loyaltyStatus":false,"phoneNumber":"2125550100","postalCode":"10001"}""")
        val join = openJoinFromAboutFlx()
        join.findViewById<View>(R.id.btn_join_flx).performClick()
        idleUntil { alert() != null }
        assertTrue(alertMessage(), alertMessage().startsWith("Phone number already in use"))
        // Unlike the success path, a refusal leaves Join open.
        assertFalse(join.isFinishing)
    }

    @Test
    fun vipNonMemberMergesIntoFlxOnceTermsAreAccepted() {
        server()
        signIn("""{"firstName":"Ann","lastName":"Lee","vipUser":true,"loyaltyStatus":false,"emailAddress":"ann@example.com",
            "birthday":"01/02/1990","phoneNumber":"2125550100","postalCode":"10001"}""")
        val about = launch(AboutFLXActivity::class.java)
        val button = about.findViewById<TextView>(R.id.button_join_flx_now)
        // A VIP non-member gets the upgrade label and is sent to the merge flow rather than Join.
        assertEquals(app.getString(R.string.generic_flx_upgrade_now), button.text.toString())
        button.performClick()
        val intent = shadowOf(about).nextStartedActivityForResult.intent
        assertEquals(LoyaltyMergeActivity::class.java.name, intent.component!!.className)

        val merge = launch(LoyaltyMergeActivity::class.java, intent)
        merge.findViewById<View>(R.id.btn_vip_to_loyalty_merge).performClick()
        // The complete-account button exists only once the merge screen's next step is shown,
        // hence the wait.
        idleUntil { merge.findViewById<View>(R.id.button_merge_complete_account) != null }
        merge.findViewById<View>(R.id.button_merge_complete_account).performClick()
        // The first attempt without ticking the terms must be stopped by this dialog and send
        // nothing, since single below requires exactly one PUT.
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.loyalty_merge_accept_terms_message), alertMessage())
        alert()!!.dismiss()

        merge.findViewById<CheckBox>(R.id.cb_terms_condition).isChecked = true
        merge.findViewById<View>(R.id.button_merge_complete_account).performClick()
        idleUntil { merge.supportFragmentManager.findFragmentById(R.id.frame_layout_content) is LoyaltyMergeSuccessFragment }
        val body = requests.single { it.method == "PUT" }.body.readUtf8()
        // The merged account keeps the sign-in profile fields and sets loyaltyStatus to true.
        assertTrue(body, body.contains(""""lastName":"Lee","birthday":"01/02/1990"""") && body.contains(""""loyaltyStatus":true"""))
        assertTrue(merge.supportFragmentManager.findFragmentById(R.id.frame_layout_content) is LoyaltyMergeSuccessFragment)
    }

    @Test
    fun memberOpensTheDashboardAndShowsTheMemberCard() {
        server()
        // Tier X0 and 10 points are older than loyalty-info's X1 and 1200, so waiting for X1 shows
        // the dashboard updated from the server.
        signIn("""{"firstName":"Ann","lastName":"Lee","loyaltyStatus":true,"flxNumber":"4200000001","points":"10","tier":"X0"}""")
        val dashboard = launch(DashboardActivity::class.java)
        val id = dashboard.findViewById<TextView>(R.id.tv_flx_dashboard_user_id)
        idleUntil { id.text.contains("X1") }
        assertTrue(id.text.toString(), id.text.contains("4200000001"))
        dashboard.findViewById<View>(R.id.button_show_card).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(LoyaltyCardActivity::class.java.name, intent.component!!.className)
        // The server's 1200 points, not the signed-in 10, travel to the card in this extra.
        assertEquals("1200", intent.getStringExtra("current_xpoints"))

        val card = launch(LoyaltyCardActivity::class.java, intent)
        val label = card.findViewById<TextView>(R.id.tv_member_label).text.toString()
        assertTrue(label, label.contains("4200000001"))
        assertEquals("X1", card.findViewById<TextView>(R.id.tv_current_tier).text.toString())
    }
}
