/*
 * Covers joining VIP, linking an in-store VIP number and opening an offer, using a mock server
 * whose replies depend on state. server routes each request by the end of its path and sets joined
 * once the join call arrives; from then on, account-info reports the VIP fields. openMyAccount
 * selects the My Account tab and waits for its fragment. fromMyAccountRow finds a row by its title
 * in the menu string array, clicks it and launches the activity the resulting intent names. The
 * tests sign in first, then check the recorded requests, the alert text, the user stored in Realm
 * and whether the screen finishes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinvip

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import com.pelvarel.mobileapp.universalapplication.screens.rewardsoffers.RewardsOffersActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryActivity
import com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber.RegisterInStoreVipNumberActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipJobTest {

    /**
     * Every request the server receives, in arrival order. Tests pick out the one they need by its
     * method or path.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Written while one request is answered and read while later ones are answered, so it is
     * marked volatile to keep the write visible across threads. It starts false for each test
     * instance, so only a test that calls users/vip, or passes vip, sees a VIP account.
     */
    @Volatile private var joined = false

    /** The account is VIP once it joined (or from the start, with [vip]). */
    private fun server(vip: Boolean = false) = serve { r ->
            requests += r
            // The branches are tried in order, so the VIP account-info branch must stay above the
            // plain one or it would never be reached.
            when {
                r.path!!.endsWith("/session") -> json(USER_SESSION)
                // Setting joined here turns every later account-info reply into the VIP version.
                r.path!!.endsWith("users/vip") -> json("").also { joined = true }
                r.path!!.endsWith("vipOffers") -> json("""{"offersResponse":[{"SourceCodeTitle":"20% off","DiscountDesc":"All sneakers","CPC":"PROMO20"}]}""")
                // Adds the VIP fields by rewriting every opening brace in USER, which puts the
                // fields at the start of each object.
                r.path!!.endsWith("account-info") && (vip || joined) -> json(USER.replace("{", """{"loyaltyLevel":"VIP","vipUser":true,"""))
                r.path!!.endsWith("account-info") -> json(USER)
                else -> MockResponse().setResponseCode(404)
            }
        }

    /** The My Account tab, where a signed-in user is offered the VIP rows and banner (loyalty off). */
    private fun openMyAccount(): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_myaccount
        // Selecting the tab only starts a fragment transaction, so the test polls until
        // MyAccountFragment is actually in the container.
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.layout_container) is MyAccountFragment }
        return main
    }

    /** Taps My Account's row [menuItem] and starts the screen it opens. */
    private fun <T : Activity> fromMyAccountRow(menuItem: Int, type: Class<T>): T {
        // menuItem is an index into the menu title array, such as MyAccountPresenter.BECOME_VIP.
        // Matching on the title finds the row wherever it sits among the rows shown.
        val title = app.resources.getStringArray(R.array.array_my_account_menu)[menuItem]
        val list = openMyAccount().findViewById<RecyclerView>(R.id.rv_my_account_menu)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_title).text == title }.performClick()
        val intent = nextStarted()!!
        // Fails here if the row opened a different screen than the caller expected.
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent)
    }

    @Test
    fun signedInUserBecomesVip() {
        server()
        signIn()
        val join = fromMyAccountRow(MyAccountPresenter.BECOME_VIP, JoinVIPActivity::class.java)
        join.findViewById<View>(R.id.btn_submit).performClick()
        // The join request is asynchronous, so the test waits for the resulting alert before
        // reading the recorded requests.
        idleUntil { alert() != null }

        // single fails if the join sent no POST or more than one. The body must contain the
        // signed-in user's first name, last name and email as adjacent fields in that order.
        val body = requests.single { it.method == "POST" }.body.readUtf8()
        assertTrue(body, body.contains(""""firstName":"Ann","lastName":"Lee","email":"ann@example.com""""))
        assertEquals(app.getString(R.string.join_vip_congratulation_message), alertMessage())
        val stored = { UserTransactions.getUserDB(Realm.getDefaultInstance())?.loyaltyLevel }
        // The Realm write may land after the alert appears, so the test polls the stored loyalty
        // level before asserting on it.
        idleUntil { stored() == "VIP" }
        assertEquals("VIP", stored())
        // Accepting the congratulation alert is what closes the join screen.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { join.isFinishing }
        assertTrue(join.isFinishing)
    }

    @Test
    fun inStoreVipNumberIsLinkedOnlyWhenItHasTenDigits() {
        server()
        signIn()
        val link = fromMyAccountRow(MyAccountPresenter.REGISTER_VIP_NUMBER, RegisterInStoreVipNumberActivity::class.java)
        val number = link.findViewById<FormFieldView>(R.id.ffv_vip_number)
        // Five digits are too few: the tap must send no users/vip request and show no alert.
        number.setText("12345")
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        idle()
        // This holds because no path that the server saw so far ends in users/vip.
        assertTrue(requests.none { it.path!!.endsWith("users/vip") })
        assertNull(alert())

        number.setText("1234567890")
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        idleUntil { alert() != null }
        // Ten digits pass, and exactly one PUT goes out, carrying the email and the number as
        // adjacent fields.
        val put = requests.single { it.method == "PUT" }
        assertTrue(put.body.readUtf8().contains(""""email":"ann@example.com","vipNumber":"1234567890""""))
        assertEquals(app.getString(R.string.vip_registration_success), alertMessage())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { link.isFinishing }
        assertTrue(link.isFinishing)
    }

    @Test
    fun vipMemberOpensAnOfferFromTheSummary() {
        server(vip = true)
        // Signs in with a user that is already VIP. Passing vip = true keeps later account-info
        // refreshes VIP as well, so the tab keeps showing the VIP banner.
        signIn(USER.replace("{", """{"loyaltyLevel":"VIP","vipUser":true,"vipNumber":"1234567890","""))
        // The VIP member's banner on My Account opens the summary.
        openMyAccount().findViewById<View>(R.id.cv_my_account_banner).performClick()
        val opened = nextStarted()!!
        assertEquals(VIPSummaryActivity::class.java.name, opened.component!!.className)
        val summary = launch(VIPSummaryActivity::class.java, opened)
        // The offer card appears only after the vipOffers reply has been bound, so the test waits
        // for it.
        idleUntil { summary.findViewById<View>(R.id.card_view_root_offer) != null }
        assertEquals("20% off", summary.findViewById<TextView>(R.id.appcompat_text_view_offer_title).text.toString())
        summary.findViewById<View>(R.id.card_view_root_offer).performClick()
        val intent = shadowOf(summary).nextStartedActivity
        assertEquals(RewardsOffersActivity::class.java.name, intent.component!!.className)

        val offer = launch(RewardsOffersActivity::class.java, intent)
        val code = offer.findViewById<TextView>(R.id.tv_reward_promo_code).text.toString()
        // The promo code view must contain the offer's CPC value. Surrounding text is allowed, and
        // the message prints the actual text if the check fails.
        assertTrue(code, code.contains("PROMO20"))
    }
}
