package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.follow
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.appsettings.AppSettingsActivity
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.MessageCenterInboxFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport
import com.pelvarel.mobileapp.webservice.services.WebService
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 25, from the app's start: the Inbox tab opens; the secret screen is reached from the
 * launch screen's banner and from App Settings, and its base URL, loyalty and mock-data settings
 * take effect in the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ReachFromStartTest {

    @Test
    fun inboxTabOpensAfterTheStart() {
        StartSupport.startServer()
        val main = asGuest(toLaunchScreen())
        main.findViewById<View>(R.id.menu_inbox).performClick()
        idle()
        assertTrue(shown(main) is MessageCenterInboxFragment)
        screenshot(main, "inbox")
    }

    @Test
    fun secretScreenOpensFromTheLaunchBannerAndFromAppSettings() {
        StartSupport.startServer()
        val launch = toLaunchScreen()
        assertEquals(SecretActivity::class.java, secretFromBanner(launch).javaClass)

        val main = asGuest(launch)
        val settings = myAccountRow(main, MyAccountPresenter.APP_SETTINGS)
        assertEquals(AppSettingsActivity::class.java, settings.javaClass)
        settings.findViewById<View>(R.id.tv_app_setting_secret_screen).performClick()
        idle()
        assertEquals(SecretActivity::class.java, follow(settings).javaClass)
    }

    @Test
    fun baseUrlOnTheSecretScreenPointsTheAppAtAnotherServer() {
        StartSupport.startServer()
        val secret = secretFromBanner(toLaunchScreen())
        val other = ShopServer()
        val url = other.start()
        secret.findViewById<EditText>(R.id.text_base_url_edit).setText(url)
        secret.findViewById<View>(R.id.btn_save_base_url).performClick()
        idleUntil { requestsTo(other) > 0 }
        screenshot(secret, "secret-base-url")

        assertEquals(url, WebService.getBaseUrl(app))
        assertTrue(requestsTo(other) > 0)
        other.shutdown()
    }

    @Test
    fun enableLoyaltySwitchesMyAccountFromTheVipRowsToTheFlxOnes() {
        StartSupport.startServer()
        val main = asGuest(toLaunchScreen())
        // Signed in as sign-in leaves it (the server's account side is issue 21's; the mock
        // data's sign-in ends on the single sign-on web page, which this build requires).
        AccountTestSupport.signIn()

        assertEquals(listOf(MyAccountPresenter.BECOME_VIP, MyAccountPresenter.REGISTER_VIP_NUMBER),
            myAccountMenu(main).filter { it in LOYALTY_ROWS })
        screenshot(main, "my-account-vip")

        val settings = myAccountRow(main, MyAccountPresenter.APP_SETTINGS)
        settings.findViewById<View>(R.id.tv_app_setting_secret_screen).performClick()
        idle()
        switchOn(follow(settings), R.id.switch_enable_loyalty)
        assertEquals(listOf(MyAccountPresenter.JOIN_NOW, MyAccountPresenter.FLX_REWARDS_PROGRAM),
            myAccountMenu(main).filter { it in LOYALTY_ROWS })
        screenshot(main, "my-account-flx")
    }

    @Test
    fun mockDataFillsHomeSearchProductPageAndCart() {
        StartSupport.startServer()
        val launch = toLaunchScreen()
        switchOn(secretFromBanner(launch), R.id.switch_use_mock_data)
        val main = asGuest(launch)

        // home_nav.json: one search row, filled from product_search_1.json.
        val feed = main.findViewById<RecyclerView>(R.id.recycler_view_shop_landing)
        idleUntil { feed.adapter?.itemCount == 1 }
        val row = feed.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), texts(row).contains("Stride Runner 2"))
        screenshot(main, "mock-home")

        // "More": the search screen's first page (product_search_1.json).
        row.findViewById<View>(R.id.btn_item_shop_search).performClick()
        idle()
        val search = follow(main) as ProductSearchActivity
        val results = search.findViewById<RecyclerView>(R.id.recycler_view_shop_search_result)
        idleUntil { texts(results).contains("Stride Runner 2") }
        assertTrue(texts(results).toString(), texts(results).contains("Stride Runner 2"))
        screenshot(search, "mock-search")

        // The first product's page (pdp.json); size 10 goes to the cart (add_product_to_cart.json).
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val pdp = follow(search) as PDPActivity
        assertEquals("Stride Runner 2", pdp.supportActionBar?.title)
        assertEquals("$120.00", pdp.findViewById<TextView>(R.id.tv_product_price).text.toString())
        pdp.findViewById<RecyclerView>(R.id.rv_product_size_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        pdp.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idle()
        screenshot(pdp, "mock-pdp")

        // The cart (users_carts_current.json).
        pdp.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_shopping_cart).actionView!!.performClick()
        idle()
        val cart = follow(pdp) as CartActivity
        val entries = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)
        idleUntil { texts(entries).contains("Stride Runner 2") }
        assertTrue(texts(entries).toString(), texts(entries).contains("Stride Runner 2"))
        screenshot(cart, "mock-cart")
    }

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.layout_container)

    /** A long press on the launch screen's banner opens the secret screen. */
    private fun secretFromBanner(launch: LaunchActivity): Activity {
        assertTrue(launch.findViewById<View>(R.id.iv_banner_title).performLongClick())
        idle()
        return follow(launch).also { assertEquals(SecretActivity::class.java, it.javaClass) }
    }

    /** Turns a switch of the secret screen on, as a tap does, and leaves the screen. */
    private fun switchOn(secret: Activity, id: Int) {
        secret.findViewById<View>(id).performClick()
        idle()
        screenshot(secret, "secret")
        secret.finish()
    }

    /** Opens the My Account tab (again) and lists the rows it offers. */
    private fun myAccountMenu(main: MainActivity): List<Int> {
        main.findViewById<View>(R.id.menu_shop).performClick()
        main.findViewById<View>(R.id.menu_myaccount).performClick()
        idleUntil { shown(main) is MyAccountFragment }
        val titles = app.resources.getStringArray(R.array.array_my_account_menu).toList()
        val list = main.findViewById<RecyclerView>(R.id.rv_my_account_menu)
        return (0 until list.childCount).map { titles.indexOf(list.getChildAt(it).findViewById<TextView>(R.id.menu_title).text.toString()) }
    }

    /** Taps My Account's row [item] and follows to the screen it opens. */
    private fun myAccountRow(main: MainActivity, item: Int): Activity {
        myAccountMenu(main)
        val title = app.resources.getStringArray(R.array.array_my_account_menu)[item]
        val list = main.findViewById<RecyclerView>(R.id.rv_my_account_menu)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_title).text == title }.performClick()
        idle()
        return follow(main)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** How many requests [server] has received (its MockWebServer is private to the frame). */
    private fun requestsTo(server: ShopServer): Int =
        (ShopServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer).requestCount

    companion object {
        val LOYALTY_ROWS = setOf(MyAccountPresenter.BECOME_VIP, MyAccountPresenter.REGISTER_VIP_NUMBER,
            MyAccountPresenter.LOYALTY_VALIDATE_NOW, MyAccountPresenter.FLX_REWARDS_PROGRAM, MyAccountPresenter.JOIN_NOW)
    }
}
