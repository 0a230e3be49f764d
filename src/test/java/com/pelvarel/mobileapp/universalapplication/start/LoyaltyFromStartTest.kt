package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.server.Account
import com.pelvarel.mobileapp.server.Carts
import com.pelvarel.mobileapp.server.Order
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.server.refuse
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.alert
import com.pelvarel.mobileapp.universalapplication.StartSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.fill
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.text
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.catalogrequest.CatalogRequestActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinvip.JoinVIPActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltycard.LoyaltyCardActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard.DashboardActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.ProductUpcomingPDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission.EntrySubmissionActivity
import com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber.RegisterInStoreVipNumberActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter.ReleaseCalendarFilterActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryActivity
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Loyalty, VIP, releases and the catalogue request from the app's start, against the shop's server
 * (stubs/server): a signed-in user joins FLX and sees the dashboard and member card, whose points
 * grow after an order; with loyalty off joins VIP, or links an in-store VIP number; enters an
 * upcoming release's draw for a size and sees the entry; requests a catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LoyaltyFromStartTest {

    private lateinit var server: ShopServer
    private lateinit var account: Account

    @Test
    fun joinsFlxAndSeesTheMemberCardWhosePointsGrowAfterAnOrder() {
        val main = start(loyalty = true)
        openMyAccount(main)
        val join = openMyAccountRow(main, MyAccountPresenter.JOIN_NOW) as JoinLoyaltyActivity
        fill(join, R.id.ffv_phone_number_flx to "2125550100")
        fill(join, R.id.ffv_address_zip_flx to "10001")
        join.findViewById<View>(R.id.btn_join_flx).performClick()
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.join_flx_congratulation_message), alertMessage())
        screenshot(join, "flx-joined")
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { join.isFinishing }
        back()

        val number = server.loyalty.member(account).flxNumber!!
        showCard(main, number, "X1", 0)

        // An order of $260 earns 2,600 XPoints, which is tier X2.
        placeOrder(260.0)
        showCard(main, number, "X2", 2600)
    }

    @Test
    fun joinsVipFromMyAccount() {
        val main = start(loyalty = false)
        openMyAccount(main)
        val join = openMyAccountRow(main, MyAccountPresenter.BECOME_VIP) as JoinVIPActivity
        join.findViewById<View>(R.id.btn_submit).performClick()
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.join_vip_congratulation_message), alertMessage())
        screenshot(join, "vip-joined")
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { join.isFinishing }
        back()

        val summary = openVipSummary(main)
        assertEquals(server.loyalty.member(account).vipNumber, summary.text(R.id.tv_vip_card_member_number_number))
        idleUntil { summary.findViewById<View>(R.id.appcompat_text_view_offer_title) != null }
        assertEquals("20% off", summary.text(R.id.appcompat_text_view_offer_title))
        screenshot(summary, "vip-summary")
    }

    @Test
    fun linksAnInStoreVipNumber() {
        val main = start(loyalty = false)
        openMyAccount(main)
        val link = openMyAccountRow(main, MyAccountPresenter.REGISTER_VIP_NUMBER) as RegisterInStoreVipNumberActivity
        // A number shorter than a card's ten digits is refused by the form.
        fill(link, R.id.ffv_vip_number to "12345")
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        idle()
        assertEquals(null, alert())
        assertEquals(null, server.loyalty.member(account).vipNumber)

        fill(link, R.id.ffv_vip_number to "1234567890")
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.vip_registration_success), alertMessage())
        screenshot(link, "vip-number-linked")
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { link.isFinishing }
        back()

        val summary = openVipSummary(main)
        assertEquals("1234567890", summary.text(R.id.tv_vip_card_member_number_number))
        screenshot(summary, "vip-summary-in-store-number")
    }

    @Test
    fun entersAnUpcomingReleasesDrawForASizeAndSeesTheEntry() {
        val main = start(loyalty = false) {
            // The release calendar's switches on the secret screen, as they store themselves.
            PrefManager(app).setEnableOnlineReservation(true)
            // The calendar takes its clock from an outside site's Date header, which can't be had:
            // the core layer's in-process answer stands in (a fixed date before every release).
            com.pelvarel.mobileapp.core.webservice.storage.WebServiceSharedPrefManager(app).isMock = true
        }
        main.findViewById<View>(R.id.menu_releases).performClick()
        idleUntil { upcomingNames(main).isNotEmpty() }
        assertEquals(server.loyalty.releases.map { it.product.name }.sorted(), upcomingNames(main).sorted())
        screenshot(main, "release-calendar")

        // Filter: the Vela releases only.
        shadowOf(main).clickMenuItem(R.id.action_filter)
        val filter = next() as ReleaseCalendarFilterActivity
        val brands = filter.findViewById<RecyclerView>(R.id.filter_recycler_view).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        (0 until brands.childCount).map { brands.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_brand_name)?.text == "Vela" }
            .findViewById<View>(R.id.cl_brand_filter).performClick()
        filter.findViewById<View>(R.id.btn_apply).performClick()
        screenshot(filter, "release-filter")
        back()
        idleUntil { upcomingNames(main).sorted() == listOf("Vela Classic Leather", "Vela Glide") }
        screenshot(main, "release-calendar-vela")

        // The upcoming Vela Glide: its draw, size 9 (the second), shipped.
        val list = upcoming(main)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text == "Vela Glide" }
            .performClick()
        val page = next() as ProductUpcomingPDPActivity
        assertEquals("Vela Glide", page.supportActionBar!!.title)
        assertEquals("Open", page.text(R.id.tv_pdp_pill))
        page.findViewById<View>(R.id.btn_submit_entry).performClick()
        val entry = next() as EntrySubmissionActivity
        val sizes = entry.findViewById<RecyclerView>(R.id.recycler_view_size).also { it.measure(0, 0); it.layout(0, 0, 1080, 1000) }
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        entry.findViewById<View>(R.id.cb_ship_to_me).performClick()
        entry.findViewById<View>(R.id.btn_continue).performClick()
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The entry screen shows the user's entry in the draw, read back from the server by its ticket.
        idleUntil { entry.findViewById<TextView>(R.id.tv_name)?.text?.isNotEmpty() == true }
        assertEquals("Ann Lee", entry.text(R.id.tv_name))
        assertEquals("Vela Glide", entry.text(R.id.tv_product_name))
        screenshot(entry, "release-entry")
    }

    @Test
    fun requestsACatalogueOnceTheFormIsComplete() {
        val main = start(loyalty = false)
        shadowOf(main).clickMenuItem(R.id.menu_catalog)
        val form = next() as CatalogRequestActivity
        idleUntil { form.findViewById<Spinner>(R.id.spinner_state).adapter?.count ?: 0 > 0 }
        fill(form, R.id.ffv_first_name to "Ann")
        fill(form, R.id.ffv_last_name to "Lee")
        fill(form, R.id.ffv_postal_address to "12 Main St")
        fill(form, R.id.ffv_address_zip to "11201")
        fill(form, R.id.ffv_address_city to "Brooklyn")
        fill(form, R.id.ffv_email to "ann@example.com")
        fill(form, R.id.ffv_phone_number to "2125550101")
        // The date of birth is required: without it the form sends nothing.
        form.findViewById<View>(R.id.btn_send_catalog).performClick()
        idle()
        assertEquals(0, server.loyalty.catalogueRequests.size)
        screenshot(form, "catalogue-incomplete")

        fill(form, R.id.ffv_date_of_birth to "01/02/1990")
        form.findViewById<View>(R.id.btn_send_catalog).performClick()
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.catalog_request_success_message), alertMessage())
        screenshot(form, "catalogue-requested")
        val request = server.loyalty.catalogueRequests.single().fields
        assertEquals(listOf("Ann", "Lee", "12 Main St", "Brooklyn", "11201"),
            listOf("firstName", "lastName", "street", "city", "zipCode").map { request[it] })
    }

    /**
     * The start as the host runs it, with the shop's server, a signed-in user and the secret
     * screen's "enable loyalty" switch at [loyalty] (stored as the switch stores it, and handed to
     * the web service as the screen does when it closes); [settings] runs before the launcher.
     */
    private fun start(loyalty: Boolean, settings: () -> Unit = {}): MainActivity {
        server = startServer()
        answerUntilMerged()
        signIn()
        PrefManager(app).setEnableLoyalty(loyalty)
        WebServiceSharedPrefManager(app).setLoyalty(isLoyalty(app))
        settings()
        return asGuest(toLaunchScreen())
    }

    /**
     * The signed-in user. Until the account side (issue 21) is merged, the state a sign-in leaves
     * is set up directly, as AccountTestSupport does, with a token of the shop's server.
     */
    private fun signIn() {
        account = Account("c-ann", "ann@example.com", "Secret123").apply { firstName = "Ann"; lastName = "Lee" }
        val token = server.accounts.signIn(account)
        RealmUtils.clear()
        val prefs = WebServiceSharedPrefManager(app)
        prefs.setAuthToken(OAuthWS.fromJson("""{"access_token":"$token","refresh_token":"r","token_type":"bearer","scope":"standard"}"""))
        prefs.setCustomerID(account.id)
        UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(
            UserWS(firstName = account.firstName, lastName = account.lastName, emailAddress = account.email, customerID = account.id)))
    }

    /**
     * What the account side answers once merged (registered after it, so its own routes come
     * first): the session with the user's token, account-info with the loyalty fields, and the
     * regions the catalogue form offers.
     */
    private fun answerUntilMerged() {
        server.route("GET", "/api/session") { call ->
            val token = call.request.getHeader("Authorization")?.removePrefix("Bearer ")
            server.ok(mapOf("data" to mapOf("csrfToken" to "csrf", "user" to emptyMap<String, Any>(), "oauthToken" to token?.let {
                mapOf("access_token" to it, "refresh_token" to "r", "token_type" to "bearer", "scope" to "standard") })))
        }
        server.route("GET", "/api/users/account-info") { call ->
            val account = call.account ?: refuse(401, "unauthenticated", 43004, "InvalidTokenError")
            server.ok(mapOf("firstName" to account.firstName, "lastName" to account.lastName, "emailAddress" to account.email,
                "customerID" to account.id) + server.loyalty.loyaltyFields(account))
        }
        server.route("GET", "/api/countries/{country}/regions") { _ ->
            server.ok(mapOf("regions" to listOf(mapOf("countryIso" to "US", "isocode" to "US-NY", "isocodeShort" to "NY", "name" to "New York"))))
        }
    }

    /** An order of [total] for the user. Until the cart side (issue 23) is merged, it is added to its orders directly. */
    @Suppress("UNCHECKED_CAST")
    private fun placeOrder(total: Double) {
        val orders = Carts::class.java.getDeclaredField("orders").apply { isAccessible = true }.get(server.carts) as MutableList<Order>
        orders += Order("T" + (orders.size + 1), account, account.email, total)
    }

    /** My Account's FLX banner, the dashboard with the member number and tier, then the member card with the points. */
    private fun showCard(main: MainActivity, number: String, tier: String, points: Int) {
        openMyAccount(main)
        idleUntil { main.findViewById<View>(R.id.cv_flx_banner).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.cv_flx_banner).performClick()
        val dashboard = next() as DashboardActivity
        idleUntil { dashboard.text(R.id.tv_flx_dashboard_user_id).contains(tier) }
        assertTrue(dashboard.text(R.id.tv_flx_dashboard_user_id).contains(number))
        screenshot(dashboard, "flx-dashboard-$tier")
        dashboard.findViewById<View>(R.id.button_show_card).performClick()
        val card = next() as LoyaltyCardActivity
        assertTrue(card.text(R.id.tv_member_label).contains(number))
        assertEquals(tier, card.text(R.id.tv_current_tier))
        assertEquals(points.currentXPointsFormat(app), card.text(R.id.tv_redeemable_xpoints))
        screenshot(card, "flx-card-$tier")
        card.finish()
        back()
        dashboard.finish()
        back()
    }

    private fun openVipSummary(main: MainActivity): VIPSummaryActivity {
        openMyAccount(main)
        idleUntil { main.text(R.id.tv_banner_title) == app.getString(R.string.vip_member) }
        screenshot(main, "my-account-vip")
        main.findViewById<View>(R.id.cv_my_account_banner).performClick()
        return next() as VIPSummaryActivity
    }

    private fun upcoming(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f0")!!
        .requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar)

    private fun upcomingNames(main: MainActivity): List<String> {
        val list = main.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view_release_calendar)
            ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text?.toString()
        }
    }
}
