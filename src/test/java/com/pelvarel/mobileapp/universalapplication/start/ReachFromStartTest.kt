/*
 * Checks that the app's entry points lead where expected and that settings made on the secret
 * screen change what later screens do. Each test starts its own server and reaches the launch
 * screen through the shared start helpers. secretFromBanner is the common way onto the secret
 * screen. LOYALTY_ROWS narrows My Account's rows to the loyalty ones, so the assertions there
 * ignore every other row. Each setting is changed before the screens that read it open: the base
 * URL before an account is made, and mock data before the guest enters the app.
 */
package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.myAccountRows
import com.pelvarel.mobileapp.universalapplication.StartSupport.newUser
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.signUp
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOn
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.texts
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.appsettings.AppSettingsActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.MessageCenterInboxFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start: the Inbox tab opens; the secret screen is reached from the
 * launch screen's banner and from App Settings, and its base URL, loyalty and mock-data settings
 * take effect in the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ReachFromStartTest {

    @Test
    fun inboxTabOpensAfterTheStart() {
        startServer()
        val main = asGuest(toLaunchScreen())
        main.findViewById<View>(R.id.menu_inbox).performClick()
        idle()
        // After one idle, the container must already hold the inbox fragment; any other class
        // fails the check.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.layout_container) is MessageCenterInboxFragment)
        screenshot(main, "inbox")
    }

    @Test
    fun secretScreenOpensFromTheLaunchBannerAndFromAppSettings() {
        startServer()
        val launch = toLaunchScreen()
        // The banner route is checked first. The secret screen is then closed, and back() returns
        // to the same launch screen, which asGuest continues from.
        secretFromBanner(launch).finish()
        back()

        val main = asGuest(launch)
        openMyAccount(main)
        val settings = openMyAccountRow(main, MyAccountPresenter.APP_SETTINGS)
        // The class is compared exactly, so a subclass of AppSettingsActivity would fail.
        assertEquals(AppSettingsActivity::class.java, settings.javaClass)
        settings.findViewById<View>(R.id.tv_app_setting_secret_screen).performClick()
        assertEquals(SecretActivity::class.java, next().javaClass)
    }

    @Test
    fun baseUrlOnTheSecretScreenPointsTheAppAtAnotherServer() {
        // The first server is kept so the test can show that it received no account.
        val first = startServer()
        val launch = toLaunchScreen()
        val secret = secretFromBanner(launch)
        val other = ShopServer()
        // A second server is started apart from the helper, and its start() gives the URL typed
        // into the secret screen.
        val url = other.start()
        secret.findViewById<EditText>(R.id.text_base_url_edit).setText(url)
        secret.findViewById<View>(R.id.btn_save_base_url).performClick()
        idle()
        screenshot(secret, "secret-base-url")
        secret.finish()
        back()
        // Checked after the secret screen closes: the saved URL is what the web service now
        // reports.
        assertEquals(url, WebService.getBaseUrl(app))

        // The account made on the launch screen now, and activated, is the other server's.
        launch.findViewById<View>(R.id.btn_create).performClick()
        signUp(next() as CreateAccountActivity)
        // The new account is on the second server and activated, and the first server has none
        // under that email.
        assertTrue(other.accounts.byEmail(EMAIL)!!.activated)
        assertNull(first.accounts.byEmail(EMAIL))
        // Only the second server, started here rather than by startServer, is shut down here.
        other.shutdown()
    }

    @Test
    fun enableLoyaltySwitchesMyAccountFromTheVipRowsToTheFlxOnes() {
        startServer()
        val main = newUser()
        openMyAccount(main)
        // Filtering keeps My Account's order, so the list also checks that BECOME_VIP comes before
        // REGISTER_VIP_NUMBER. With loyalty off, no FLX row may appear.
        assertEquals(listOf(MyAccountPresenter.BECOME_VIP, MyAccountPresenter.REGISTER_VIP_NUMBER), myAccountRows(main).filter { it in LOYALTY_ROWS })
        screenshot(main, "my-account-vip")

        switchOnTheSecretScreen(main, R.id.switch_enable_loyalty)
        openMyAccount(main)
        // After loyalty is switched on and My Account is reopened, both VIP rows are replaced by
        // JOIN_NOW and FLX_REWARDS_PROGRAM. LOYALTY_VALIDATE_NOW is in the set but expected in
        // neither case, so if it appears, either assertion fails.
        assertEquals(listOf(MyAccountPresenter.JOIN_NOW, MyAccountPresenter.FLX_REWARDS_PROGRAM), myAccountRows(main).filter { it in LOYALTY_ROWS })
        screenshot(main, "my-account-flx")
    }

    @Test
    fun mockDataFillsHomeSearchProductPageAndCart() {
        startServer()
        val launch = toLaunchScreen()
        // Mock data is switched on from the banner route before asGuest, so the first home screen
        // already draws from it.
        switchOn(secretFromBanner(launch), R.id.switch_use_mock_data)
        val main = asGuest(launch)

        // home_nav.json: one search row, filled from product_search_1.json.
        val feed = main.findViewById<RecyclerView>(R.id.recycler_view_shop_landing)
        // The feed must hold exactly one row; any other count keeps the wait going.
        idleUntil { feed.adapter?.itemCount == 1 }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // also checks that the row is on screen.
        val row = feed.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), texts(row).contains("Stride Runner 2"))
        screenshot(main, "mock-home")

        // "More": the search screen's first page (product_search_1.json).
        row.findViewById<View>(R.id.btn_item_shop_search).performClick()
        idle()
        val search = next() as ProductSearchActivity
        val results = search.findViewById<RecyclerView>(R.id.recycler_view_shop_search_result)
        // The results load after the screen opens, so the test waits for the product's name, then
        // asserts it with the full list as the failure message.
        idleUntil { texts(results).contains("Stride Runner 2") }
        assertTrue(texts(results).toString(), texts(results).contains("Stride Runner 2"))
        screenshot(search, "mock-search")

        // The first product's page (pdp.json); size 10 goes to the cart (add_product_to_cart.json).
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val pdp = next() as PDPActivity
        assertEquals("Stride Runner 2", pdp.supportActionBar?.title)
        assertEquals("$120.00", pdp.findViewById<TextView>(R.id.tv_product_price).text.toString())
        // Position 1 is the second size row. The add to cart follows only after an idle, so the
        // size choice has settled first.
        pdp.findViewById<RecyclerView>(R.id.rv_product_size_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        pdp.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idle()
        screenshot(pdp, "mock-pdp")

        // The cart (users_carts_current.json).
        val cart = openCart(pdp)
        val entries = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)
        idleUntil { texts(entries).contains("Stride Runner 2") }
        assertTrue(texts(entries).toString(), texts(entries).contains("Stride Runner 2"))
        screenshot(cart, "mock-cart")
    }

    /** A long press on the launch screen's banner opens the secret screen. */
    private fun secretFromBanner(launch: LaunchActivity): Activity {
        // performLongClick returns true only when a long-click listener consumes the press, so a
        // banner without one fails here rather than at the class check below.
        assertTrue(launch.findViewById<View>(R.id.iv_banner_title).performLongClick())
        return next().also { assertEquals(SecretActivity::class.java, it.javaClass) }
    }

    companion object {
        /**
         * Every loyalty-related row constant. Both My Account tests keep only these from the row
         * list.
         */
        val LOYALTY_ROWS = setOf(MyAccountPresenter.BECOME_VIP, MyAccountPresenter.REGISTER_VIP_NUMBER,
            MyAccountPresenter.LOYALTY_VALIDATE_NOW, MyAccountPresenter.FLX_REWARDS_PROGRAM, MyAccountPresenter.JOIN_NOW)
    }
}
