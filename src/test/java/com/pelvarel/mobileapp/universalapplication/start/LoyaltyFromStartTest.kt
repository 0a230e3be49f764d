package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.server.Account
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.addToCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.alert
import com.pelvarel.mobileapp.universalapplication.StartSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.checkOut
import com.pelvarel.mobileapp.universalapplication.StartSupport.fill
import com.pelvarel.mobileapp.universalapplication.StartSupport.findStores
import com.pelvarel.mobileapp.universalapplication.StartSupport.findProduct
import com.pelvarel.mobileapp.universalapplication.StartSupport.newUser
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.row
import com.pelvarel.mobileapp.universalapplication.StartSupport.rowWithText
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.stores
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.text
import com.pelvarel.mobileapp.universalapplication.StartSupport.texts
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.catalogrequest.CatalogRequestActivity
import com.pelvarel.mobileapp.universalapplication.screens.headstart.HeadStartActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinvip.JoinVIPActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltycard.LoyaltyCardActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard.DashboardActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.ReservationEntryActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.ProductUpcomingPDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission.EntrySubmissionActivity
import com.pelvarel.mobileapp.universalapplication.screens.redeempoints.RedeemPointsActivity
import com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber.RegisterInStoreVipNumberActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter.ReleaseCalendarFilterActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryActivity
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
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
 * (stubs/server): a new user, signed up and in on the launch screen, joins FLX and sees the
 * dashboard and member card, whose points grow after an order placed at checkout, and spends them on
 * a head start for a draw entered (the release calendar's row counts it); with loyalty off
 * joins VIP, or links an in-store VIP number; enters an upcoming release's draw on its product page
 * for a size and a pickup store, and sees the entry come back, or with online reservation on opens
 * its upcoming page and entry screen, and a guest's My releases asks them to sign in; a guest
 * requests a catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LoyaltyFromStartTest {

    private lateinit var server: ShopServer
    private lateinit var account: Account

    @Test
    fun joinsFlxAndSpendsThePointsOfAnOrderOnAHeadStart() {
        val main = start(loyalty = true)
        openMyAccount(main)
        val join = openMyAccountRow(main, MyAccountPresenter.JOIN_NOW) as JoinLoyaltyActivity
        fill(join, R.id.ffv_phone_number_flx to "2125550100")
        fill(join, R.id.ffv_address_zip_flx to "10001")
        assertTrue(join.findViewById<FormFieldView>(R.id.ffv_phone_number_flx).getHint().startsWith("Phone number"))
        join.findViewById<View>(R.id.btn_join_flx).performClick()
        confirmSuccess(join, R.string.join_flx_congratulation_message, "flx-joined")

        val number = server.loyalty.member(account).flxNumber!!
        showCard(main, number, "X1", 0)

        // Two pairs at $120 with tax come to $259.20, which earns 2,590 XPoints: tier X2.
        val pdp = findProduct(main, "runner")
        addToCart(pdp, "10.0", 1)
        addToCart(pdp, "10.0", 2)
        assertEquals("$259.20", checkOut(openCart(pdp), cardNumber = "4111111111111111").text(R.id.tv_product_total_value))
        backTo(main)
        showCard(main, number, "X2", 2590)

        // Entered in a draw, the calendar's row counts the head start that tier X2 gives, of the five a draw allows.
        main.findViewById<View>(R.id.menu_releases).performClick()
        idleUntil { upcomingNames(main).isNotEmpty() }
        enterTheDrawForASizeAndAStore(main, "Vela Glide")
        headStartCallout(main, "1 of 5 Head Starts used").performClick()
        val headStart = next() as HeadStartActivity
        idleUntil { headStartPoints(headStart) == youHave(2590) }
        assertEquals(youHave(2590), headStartPoints(headStart))
        // One more for 500 XPoints: 2,090 are left, and the row counts it.
        var redeem = redeem(headStart, 1)
        confirm(alert()!!)
        idleUntil { redeem.isFinishing }
        back()
        idleUntil { headStartPoints(headStart) == youHave(2090) }
        assertEquals(youHave(2090), headStartPoints(headStart))
        screenshot(headStart, "head-start-redeemed")
        // Three more would pass the three that a draw lets an entry redeem: the server refuses them.
        redeem = redeem(headStart, 3)
        confirm(alert()!!)
        idleUntil { alertMessage() != null }
        assertTrue(alertMessage(), alertMessage()!!.startsWith("No more head starts can be added to this entry"))
        screenshot(redeem, "head-starts-refused")
        confirm(alert()!!)
        redeem.finish()
        back()
        headStart.finish()
        back()
        headStartCallout(main, "2 of 5 Head Starts used")
        screenshot(main, "release-calendar-head-start")
    }

    @Test
    fun joinsVipFromMyAccount() {
        val main = start(loyalty = false)
        openMyAccount(main)
        val join = openMyAccountRow(main, MyAccountPresenter.BECOME_VIP) as JoinVIPActivity
        join.findViewById<View>(R.id.btn_submit).performClick()
        confirmSuccess(join, R.string.join_vip_congratulation_message, "vip-joined")

        val summary = openVipSummary(main)
        assertEquals(server.loyalty.member(account).vipNumber, summary.text(R.id.tv_vip_card_member_number_number))
        idleUntil { summary.findViewById<View>(R.id.appcompat_text_view_offer_title) != null }
        assertEquals("20% off", summary.text(R.id.appcompat_text_view_offer_title))
        assertEquals("Expires 12/31/2030", summary.text(R.id.appcompat_text_view_offer_expiration))
        screenshot(summary, "vip-summary")
    }

    @Test
    fun linksAnInStoreVipNumber() {
        val main = start(loyalty = false)
        openMyAccount(main)
        val link = openMyAccountRow(main, MyAccountPresenter.REGISTER_VIP_NUMBER) as RegisterInStoreVipNumberActivity
        // A number shorter than a card's ten digits is refused by the form.
        fill(link, R.id.ffv_vip_number to "12345")
        assertTrue(link.findViewById<FormFieldView>(R.id.ffv_vip_number).getHint().startsWith("VIP number"))
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        idle()
        assertEquals(null, alert())
        assertEquals(null, server.loyalty.member(account).vipNumber)

        fill(link, R.id.ffv_vip_number to "1234567890")
        link.findViewById<View>(R.id.button_link_my_vip_number).performClick()
        confirmSuccess(link, R.string.vip_registration_success, "vip-number-linked")

        val summary = openVipSummary(main)
        assertEquals("1234567890", summary.text(R.id.tv_vip_card_member_number_number))
        screenshot(summary, "vip-summary-in-store-number")
    }

    @Test
    fun entersAnUpcomingReleasesDrawForASizeAndSeesTheEntry() {
        val main = start(loyalty = false)
        main.findViewById<View>(R.id.menu_releases).performClick()
        idleUntil { upcomingNames(main).isNotEmpty() }
        // The upcoming tab: the releases launching after today.
        assertEquals(listOf("Kestrel Trail Pro", "Stride Runner 2", "Stride Runner 2 Kids", "Vela Glide"), upcomingNames(main).sorted())
        screenshot(main, "release-calendar")

        // Filter: the Vela releases only.
        shadowOf(main).clickMenuItem(R.id.action_filter)
        val filter = next() as ReleaseCalendarFilterActivity
        rowWithText(filter.findViewById(R.id.filter_recycler_view), "Vela").findViewById<View>(R.id.cl_brand_filter).performClick()
        filter.findViewById<View>(R.id.btn_apply).performClick()
        screenshot(filter, "release-filter")
        back()
        idleUntil { upcomingNames(main) == listOf("Vela Glide") }
        assertEquals(listOf("Vela Glide"), upcomingNames(main))
        screenshot(main, "release-calendar-vela")

        enterTheDrawForASizeAndAStore(main, "Vela Glide")

        // The calendar's answer brings the entry back: its size and store, to be updated.
        val entry = enterTheDraw(openRelease(main, "Vela Glide"))
        assertEquals(app.getString(R.string.reservation_entry_update_entry), entry.text(R.id.button_submit_entry))
        assertTrue(entry.text(R.id.tv_selected_size), entry.text(R.id.tv_selected_size).contains("43"))
        assertTrue(texts(entry.findViewById(R.id.recyclerViewSelectedStore)).contains("1. Herald Square"))
        screenshot(entry, "release-entry-read-back")
    }

    @Test
    fun opensAnUpcomingReleasesPageAndItsEntryScreenWithOnlineReservation() {
        val main = start(loyalty = false)
        switchOnTheSecretScreen(main, R.id.switch_enable_online_reservation)
        main.findViewById<View>(R.id.menu_releases).performClick()
        idleUntil { upcomingNames(main).isNotEmpty() }
        val page = tapRelease(main, "Stride Runner 2") as ProductUpcomingPDPActivity
        page.findViewById<View>(R.id.btn_submit_entry).performClick()
        next() as EntrySubmissionActivity
    }

    @Test
    fun myReleasesAsksAGuestToSignIn() {
        val main = start(loyalty = false, signedIn = false)
        switchOnTheSecretScreen(main, R.id.switch_enable_online_reservation)
        main.findViewById<View>(R.id.menu_releases).performClick()
        idle()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val card = { main.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<View>(R.id.info_card_error) }
        idleUntil { card()?.isShown == true }
        screenshot(main, "my-releases-guest")
        val signIn = card()!!.findViewById<TextView>(R.id.btn_system_error)
        assertEquals(app.getString(R.string.generic_sign_in), signIn.text.toString())
        signIn.performClick()
        next() as SignInActivity
    }

    @Test
    fun requestsACatalogueOnceTheFormIsComplete() {
        val main = start(loyalty = false, signedIn = false)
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
        assertEquals("Date of birth *", form.findViewById<FormFieldView>(R.id.ffv_date_of_birth).getHint())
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
     * The start as the host runs it, with the shop's server and the secret screen's "enable
     * loyalty" switch at [loyalty] (stored as the switch stores it, and handed to the web service
     * as the screen does when it stops); [settings] runs before the launcher. A new user signs up
     * and in on the launch screen, or, not [signedIn], goes on as a guest.
     */
    private fun start(loyalty: Boolean, signedIn: Boolean = true, settings: () -> Unit = {}): MainActivity {
        server = startServer()
        PrefManager(app).setEnableLoyalty(loyalty)
        WebServiceSharedPrefManager(app).setLoyalty(isLoyalty(app))
        settings()
        if (!signedIn) return asGuest(toLaunchScreen())
        return newUser().also { account = server.accounts.byEmail(EMAIL)!! }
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

    /** The form's success alert says [message]; its OK closes the form. */
    private fun confirmSuccess(form: Activity, message: Int, name: String) {
        idleUntil { alert() != null }
        assertEquals(app.getString(message), alertMessage())
        screenshot(form, name)
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { form.isFinishing }
        back()
    }

    private fun openVipSummary(main: MainActivity): VIPSummaryActivity {
        openMyAccount(main)
        idleUntil { main.text(R.id.tv_banner_title) == app.getString(R.string.vip_member) }
        screenshot(main, "my-account-vip")
        main.findViewById<View>(R.id.cv_my_account_banner).performClick()
        return next() as VIPSummaryActivity
    }

    /** Opens the release [name] of the calendar on its product page. */
    private fun openRelease(main: MainActivity, name: String): PDPActivity {
        val page = tapRelease(main, name) as PDPActivity
        idleUntil { page.findViewById<View>(R.id.btn_enter_app_reserve)?.isShown == true }
        assertEquals(name, page.text(R.id.tv_product_title))
        return page
    }

    /** Taps the release [name]'s row of the calendar: the screen it opens. */
    private fun tapRelease(main: MainActivity, name: String): Activity {
        val list = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar)
        idleUntil { name in upcomingNames(main) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text == name }
            .performClick()
        return next()
    }

    /** The product page's "enter" on its reservation card: the entry screen. */
    private fun enterTheDraw(page: PDPActivity): ReservationEntryActivity {
        page.findViewById<View>(R.id.btn_enter_app_reserve).performClick()
        return (next() as ReservationEntryActivity).also { dismissNotificationsWarning() }
    }

    /** The upcoming release [name]'s draw on its product page: size US 9 (the second), picked up at the nearest store. */
    private fun enterTheDrawForASizeAndAStore(main: MainActivity, name: String) {
        val entry = enterTheDraw(openRelease(main, name))
        entry.findViewById<View>(R.id.button_size_select).performClick()
        idle()
        val sizes = entry.findViewById<RecyclerView>(R.id.rv_sizes).also { it.measure(0, 0); it.layout(0, 0, 1080, 1000) }
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        entry.findViewById<View>(R.id.button_save_entry_size).performClick()
        idle()
        entry.findViewById<View>(R.id.button_store_select).performClick()
        val locator = findStores("10001")
        row(stores(locator)!!, 0).findViewById<View>(R.id.cb_resi_select_store).performClick()
        idle()
        screenshot(locator, "release-store")
        locator.findViewById<View>(R.id.btn_done_store).performClick()
        back()
        dismissNotificationsWarning()
        screenshot(entry, "release-entry")
        entry.findViewById<View>(R.id.button_submit_entry).performClick()
        idleUntil { entry.isFinishing }
        back()!!.finish()
        back()
    }

    /** The entry screen warns, each time it shows, that notifications are off here. */
    private fun dismissNotificationsWarning() {
        if (alertMessage() == app.getString(R.string.reservation_entry_submit_reservation_push_notification_warning)) {
            alert()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
        }
    }

    /** The head-start screen's redeem card, then [count] head starts with the terms agreed: the redeem screen, asking to confirm. */
    private fun redeem(headStart: HeadStartActivity, count: Int): RedeemPointsActivity {
        headStart.findViewById<View>(R.id.cv_flx_redeem_member).performClick()
        val redeem = next() as RedeemPointsActivity
        repeat(count) { redeem.findViewById<View>(R.id.iv_plus_head_start).performClick() }
        redeem.findViewById<CheckBox>(R.id.cb_terms_condition).isChecked = true
        redeem.findViewById<View>(R.id.btn_redeem).performClick()
        idle()
        return redeem
    }

    private fun headStartPoints(headStart: HeadStartActivity) =
        headStart.findViewById<View>(R.id.include_head_start_redeem_points).findViewById<TextView>(R.id.tv_flx_member_tier_xpoints).text.toString()

    private fun youHave(points: Int) = app.getString(R.string.head_start_screen_points_balance_message)
        .formatWithMap(mapOf(StringResourceTokenConstants.CURRENT_XPOINTS to points.currentXPointsFormat(app)))

    /** The release calendar's row of the entered draw, once it counts [used] head starts: its head-start callout. */
    private fun headStartCallout(main: MainActivity, used: String): View {
        val list = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_your_head_start)?.text == used }
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 20000); row() != null }
        return checkNotNull(row()) { "no row shows $used" }.findViewById<View>(R.id.ll_head_start_callout).also { assertTrue(it.isShown) }
    }

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun upcomingNames(main: MainActivity): List<String> {
        val list = main.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view_release_calendar)
            ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.appcompat_text_view_shoe_name)?.text?.toString()
        }
    }
}
