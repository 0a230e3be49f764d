package com.pelvarel.mobileapp.universalapplication

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary.OrderSummaryActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform.ShippingFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.onboarding.OnboardingActivity
import com.pelvarel.mobileapp.universalapplication.screens.payment.PaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.splash.SplashActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.PrintStream
import java.time.Duration

/**
 * The start, as the host runs it: the shop's server (stubs/server) first, the app pointed at it
 * with its own base-URL setting, then the manifest's launcher activity the way Android starts it
 * (MyApplication first), following every activity a screen starts. Each screen reached is
 * written as a screenshot to target/screens/. Beside it, the user's ways through the app that the
 * walkthroughs share: signing up and in, My Account and its rows, the secret screen, finding a
 * product, the cart and checkout.
 */
object StartSupport {

    const val EMAIL = "ann@example.com"
    const val PASSWORD = "Secret123!"

    private val screenshots = File("target/screens").apply { mkdirs() }
    private var step = 0

    /** The server the app was pointed at last. */
    private var server: ShopServer? = null

    /** What the servers wrote to their log: the mails they would send. */
    val serverLog = StringBuffer()
    private val stdout = System.out

    /**
     * Starts the shop's server on this machine and points the app's base URL at it, on a device
     * that keeps no user of an earlier test.
     */
    fun startServer(): ShopServer {
        closeEarlierTestsScreens()
        RealmUtils.clear()
        server?.shutdown()
        serverLog.setLength(0)
        if (System.out === stdout) System.setOut(object : PrintStream(stdout, true) {
            override fun println(line: Any?) {
                serverLog.append(line).append('\n')
                super.println(line)
            }
        })
        val server = ShopServer().also { this.server = it }
        val url = server.start()
        WebService.reset(app)
        WebService.setBaseUrl(app, url)
        return server
    }

    /** A first-time user from the launcher through splash and onboarding to the launch screen. */
    fun toLaunchScreen(): LaunchActivity {
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(SplashActivity::class.java, activity.javaClass)
        idle(Duration.ofSeconds(3))
        activity = next()
        assertEquals(OnboardingActivity::class.java, activity.javaClass)
        // Next through the pages; on the last one Next leaves onboarding.
        repeat(2) {
            activity.findViewById<View>(R.id.btn_next).performClick()
            idle(Duration.ofSeconds(1))
        }
        return next() as LaunchActivity
    }

    /** "Continue as guest" on the launch screen. */
    fun asGuest(launch: LaunchActivity): MainActivity {
        launch.findViewById<View>(R.id.btn_guest).performClick()
        idle(Duration.ofSeconds(1))
        return next() as MainActivity
    }

    // region screens as Android keeps them: each started one over the others, back to the one below with its result

    /** The screens open, the last on top, each with the intent that started it. */
    private val screens = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()

    /** The screens that an earlier test left open go, with their observers of the app's shared data. */
    private fun closeEarlierTestsScreens() {
        screens.reversed().forEach { runCatching { it.first.destroy() } }
        screens.clear()
    }

    /** Starts [intent]'s activity over the others (which stop), as Android does, and returns it. */
    fun open(intent: Intent): Activity {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.forEach { it.first.get().finish() }
        screens.lastOrNull()?.first?.pause()?.stop()
        screens.removeAll { (screen, _) -> screen.get().isFinishing.also { if (it) screen.destroy() } }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        screens += screen to intent
        idle(Duration.ofSeconds(2))
        assertNoError(screen.get())
        screenshot(screen.get())
        return screen.get()
    }

    /** The activity that the screens asked Android to start last. */
    fun next(): Activity = open(nextStarted() ?: error("${screens.lastOrNull()?.first?.get()?.javaClass?.simpleName} started no screen"))

    /**
     * The top screen has finished: it goes (with the finished ones under it), and the one below
     * comes back, with the result it asked for.
     */
    fun back(): Activity? {
        val (top, intent) = screens.removeAt(screens.lastIndex)
        assertTrue("${top.get().javaClass.simpleName} has not finished", top.get().isFinishing)
        top.pause().stop().destroy()
        while (screens.lastOrNull()?.first?.get()?.isFinishing == true) screens.removeAt(screens.lastIndex).first.destroy()
        val below = screens.lastOrNull()?.first ?: return null
        runCatching { shadowOf(below.get()).receiveResult(intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent) }
        below.restart().resume()
        idle(Duration.ofSeconds(2))
        assertNoError(below.get())
        assertListsFit(below.get())
        return below.get()
    }

    /** Closes the screens over [screen], which comes back. */
    fun <T : Activity> backTo(screen: T): T {
        val above = screens.subList(screens.indexOfFirst { it.first.get() === screen } + 1, screens.size)
        if (above.isEmpty()) return screen
        above.last().first.pause().stop()
        above.reversed().forEach { (closed, _) ->
            closed.get().finish()
            closed.destroy()
        }
        above.clear()
        screens.last().first.restart().resume()
        idle(Duration.ofSeconds(2))
        assertNoError(screen)
        assertListsFit(screen)
        return screen
    }

    // endregion

    // region what the user sees

    /** Writes what the user sees now, with the dialog shown over [activity], to target/screens/NN-[name].png; its lists fit. */
    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        File(screenshots, "%02d-%s.png".format(++step, name)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertListsFit(activity)
    }

    /** No screen says "Something went wrong". */
    private fun assertNoError(screen: Activity) {
        val error = app.getString(R.string.generic_error_message)
        val shown = texts(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView).flatMap(::texts)
        assertFalse(shown.toString(), shown.any { it.contains(error) })
    }

    /**
     * No shown scrolling list, pager or form (one without a scrolling parent) reaches past the part
     * of the screen that shows it, so that its end can be scrolled into view; and no shown field,
     * button, check box, switch or picker that no vertically scrolling parent holds reaches below
     * the screen's bottom; and no button on screen (not a check box, switch or radio button) shows
     * no word.
     */
    fun assertListsFit(screen: Activity) {
        val root = screen.window.decorView
        val cut = scrollers(root).filter { it.isShown && it.height > 0 }.mapNotNull { view ->
            val shown = Rect()
            val height = if (view.getGlobalVisibleRect(shown)) shown.height() else 0
            if (height < view.height) "${name(view)}: ${view.height} px high, $height show" else null
        }
        val below = controls(root).filter { it.isShown && it.height > 0 }.mapNotNull { view ->
            val top = IntArray(2).also(view::getLocationInWindow)[1]
            if (top + view.height > root.height) "${name(view)}: ${view.height} px high at y $top, below ${root.height}" else null
        }
        val blank = buttons(root).filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it.text.isBlank() }
            .map { "${name(it)}: a button on screen with no word" }
        assertTrue("${screen.javaClass.simpleName}: ${cut + below + blank}", cut.isEmpty() && below.isEmpty() && blank.isEmpty())
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else app.resources.getResourceEntryName(view.id)

    private fun scrollers(view: View): List<View> = when (view) {
        is RecyclerView, is ScrollView, is NestedScrollView, is ListView, is ViewPager2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { scrollers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fields, buttons, check boxes, switches and pickers under [view] that no vertically scrolling parent holds. */
    private fun controls(view: View): List<View> = when {
        view is ScrollView || view is NestedScrollView || view is ListView -> emptyList()
        view is RecyclerView && view.layoutManager?.canScrollVertically() == true -> emptyList()
        view is EditText || view is Button || view is ImageButton || view is Spinner -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { controls(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The buttons under [view] that carry a word: check boxes, switches and radio buttons carry none. */
    private fun buttons(view: View): List<Button> = when (view) {
        is CompoundButton -> emptyList()
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The alert shown now, with its OK button. */
    fun alert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE
    }

    fun alertMessage(): String? = alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Types each text into its form field of [form]. */
    fun fill(form: View, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> form.findViewById<FormFieldView>(id).setText(text) }

    fun fill(form: Activity, vararg fields: Pair<Int, String>) = fill(form.window.decorView, *fields)

    /** The row at [position] of [list], scrolled to the top (rows above may be taller than the list), once laid out. */
    fun row(list: RecyclerView, position: Int): View {
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { texts(it).contains(text) }

    /** The page of [flow] that fragment [T] shows, once it shows: the pager's current page (the others are held started, not resumed). */
    inline fun <reified T : Fragment> page(flow: FragmentActivity): View {
        idleUntil { flow.supportFragmentManager.fragments.any { it is T && it.isResumed && it.view?.isShown == true } }
        return flow.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    // endregion

    // region account

    /**
     * A new user on the create-account screen ([create]): the form sent, the activation link of
     * the mail that the server logged opened on the phone, then "Sign in" there; the sign-in screen.
     */
    fun signUp(create: CreateAccountActivity): SignInActivity {
        fill(create, R.id.ffv_first_name to "Ann", R.id.ffv_last_name to "Lee", R.id.ffv_email to EMAIL, R.id.ffv_dob to "01/02/1990",
            R.id.ffv_password to PASSWORD, R.id.ffv_phone_number to "2125551234", R.id.ffv_address_zip to "10001")
        assertEquals("First name *", create.findViewById<FormFieldView>(R.id.ffv_first_name).getHint())
        // With loyalty on, the form's FLX box is ticked; the user joins FLX later, from My Account.
        create.findViewById<CompoundButton>(R.id.cb_join_loyalty)?.takeIf { it.isShown && it.isChecked }?.performClick()
        create.findViewById<View>(R.id.btn_create_account).performClick()
        idleUntil { create.shown() is CreateAccountSuccessFragment }
        assertTrue(create.shown() is CreateAccountSuccessFragment)
        screenshot(create, "account-created")
        create.findViewById<View>(R.id.btn_submit).performClick()
        back()

        // The mail's link, opened on the phone, goes to the app's activation screen.
        val activation = openMailLink("activation") as CreateAccountActivity
        idleUntil { activation.shown() is CompleteAccountSuccessFragment }
        assertTrue(activation.shown() is CompleteAccountSuccessFragment)
        screenshot(activation, "account-activated")
        activation.findViewById<TextView>(R.id.btn_submit).let {
            assertEquals(app.getString(R.string.generic_sign_in), it.text.toString())
            it.performClick()
        }
        return next() as SignInActivity
    }

    /** The link of the last [mail] mail ("activation", "password reset") that the server logged for [EMAIL], opened on the phone: the screen it opens. */
    fun openMailLink(mail: String): Activity {
        val link = Regex("$mail mail to $EMAIL: .*link (\\S+)").findAll(serverLog).last().groupValues[1]
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkVerificationActivity::class.java))
        return next()
    }

    /** Signs in with [password]: the screen the user is on then (MainActivity, the screen below, or the sign-in screen refused). */
    fun signIn(signIn: SignInActivity, password: String = PASSWORD): Activity {
        fill(signIn, R.id.ffv_email to EMAIL, R.id.ffv_password to password)
        assertEquals("Email *", signIn.findViewById<FormFieldView>(R.id.ffv_email).getHint())
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        idleUntil { alert() != null || signIn.isFinishing || shadowOf(app).peekNextStartedActivity() != null }
        return when {
            shadowOf(app).peekNextStartedActivity() != null -> next()
            signIn.isFinishing -> back()!!
            else -> signIn
        }
    }

    /** A new user from the launch screen's "Create account", activated and signed in. */
    fun newUser(): MainActivity {
        toLaunchScreen().findViewById<View>(R.id.btn_create).performClick()
        return signIn(signUp(next() as CreateAccountActivity)) as MainActivity
    }

    private fun AppCompatActivity.shown() = supportFragmentManager.findFragmentById(R.id.frame_layout_content)

    /** The Account tab, afresh: another tab first when it is already shown. */
    fun openMyAccount(main: MainActivity) {
        main.findViewById<View>(R.id.menu_shop).performClick()
        idle()
        main.findViewById<View>(R.id.menu_myaccount).performClick()
        idleUntil { myAccountRows(main).isNotEmpty() }
    }

    /** Signs out from My Account's row, confirmed; My Account then shows the guest's rows. */
    fun signOut(main: MainActivity) {
        openMyAccount(main)
        myAccountRow(main, MyAccountPresenter.SIGN_OUT).performClick()
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !WebService.isAuthenticated(app) }
        openMyAccount(main)
    }

    /** The rows My Account offers, as MyAccountPresenter's positions. */
    fun myAccountRows(main: MainActivity): List<Int> {
        val titles = app.resources.getStringArray(R.array.array_my_account_menu).toList()
        val list = main.findViewById<RecyclerView>(R.id.rv_my_account_menu) ?: return emptyList()
        return (0 until list.childCount).map { titles.indexOf(list.getChildAt(it).findViewById<TextView>(R.id.menu_title).text.toString()) }
    }

    /** My Account's row [item] (a MyAccountPresenter position), once it shows. */
    fun myAccountRow(main: MainActivity, item: Int): View {
        val title = app.resources.getStringArray(R.array.array_my_account_menu)[item]
        fun row() = main.findViewById<RecyclerView>(R.id.rv_my_account_menu)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.menu_title).text == title }
        }
        idleUntil { row() != null }
        return row() ?: error("My Account offers no row $title: ${myAccountRows(main)}")
    }

    /** Taps My Account's row [item]; the screen it opens. */
    fun openMyAccountRow(main: MainActivity, item: Int): Activity {
        myAccountRow(main, item).performClick()
        return next()
    }

    /** The secret screen from My Account's App Settings row; [switches] tapped, then both screens closed. */
    fun switchOnTheSecretScreen(main: MainActivity, vararg switches: Int) {
        openMyAccount(main)
        val settings = openMyAccountRow(main, MyAccountPresenter.APP_SETTINGS)
        settings.findViewById<View>(R.id.tv_app_setting_secret_screen).performClick()
        switchOn(next() as SecretActivity, *switches)
        settings.finish()
        back()
    }

    /** Taps [switches] on the secret screen and closes it (it hands the settings on as it stops). */
    fun switchOn(secret: Activity, vararg switches: Int) {
        assertEquals(SecretActivity::class.java, secret.javaClass)
        switches.forEach { secret.findViewById<View>(it).performClick() }
        idle()
        screenshot(secret, "secret")
        secret.finish()
        back()
    }

    /** Adds a card on the payments screen's card form ([default] ticks its box; the first card is the default anyway); the form closes. */
    fun addCard(cards: PaymentActivity, number: String, expiry: String, securityCode: String, default: Boolean) {
        cards.findViewById<View>(R.id.floating_action_button_add_payment).performClick()
        val form = next() as AddEditPaymentActivity
        fill(form, R.id.ffv_card_number to number, R.id.ffv_cc_expiration_date to expiry, R.id.ffv_cc_security_code to securityCode)
        assertEquals("Card number *", form.findViewById<FormFieldView>(R.id.ffv_card_number).getHint())
        if (default) form.findViewById<View>(R.id.checked_box_default_payment).performClick()
        form.findViewById<View>(R.id.button_save_payment_method).performClick()
        idleUntil { alert() != null || form.isFinishing }
        // Without a billing address on file the form says so before it closes.
        if (alertMessage() == app.getString(R.string.payment_methods_add_success_msg)) {
            screenshot(form, "card-added")
            alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { form.isFinishing }
        }
        assertTrue(alertMessage(), form.isFinishing)
        back()
    }

    // endregion

    // region shopping

    /** The home feed's search bar (on the first tab): the search screen. */
    fun openSearch(main: MainActivity): ProductSearchActivity {
        main.findViewById<View>(R.id.menu_shop).performClick()
        idleUntil { main.findViewById<View>(R.id.cl_search_view) != null }
        main.findViewById<View>(R.id.cl_search_view).performClick()
        return next() as ProductSearchActivity
    }

    /** Types [query] into the search screen's search field and submits it. */
    fun searchFor(search: Activity, query: String) {
        val toolbar = search.findViewById<Toolbar>(R.id.toolbar)
        val searchView = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is SearchView } as SearchView
        searchView.setQuery(query, true)
        idleUntil { search.findViewById<View>(R.id.frame_layout_shimmer).visibility == View.GONE }
    }

    fun results(search: Activity): RecyclerView = search.findViewById(R.id.recycler_view_shop_search_result)

    /** Searches [query] from the home feed and opens the result at [position] on the product page. */
    fun findProduct(main: MainActivity, query: String, position: Int = 0): PDPActivity {
        val search = openSearch(main)
        searchFor(search, query)
        row(results(search), position).performClick()
        return (next() as PDPActivity).also { pdp -> idleUntil { pdp.supportActionBar?.title?.isNotEmpty() == true } }
    }

    /** Searches [name] from the home feed and opens it on its Product Core page. */
    fun findCoreProduct(main: MainActivity, name: String): ProductCorePDPActivity {
        val search = openSearch(main)
        searchFor(search, name)
        rowWithText(results(search), name).performClick()
        return (next() as ProductCorePDPActivity).also { pdp -> idleUntil { pdp.supportActionBar?.title == name } }
    }

    /** Picks [size] on the product page and adds it to the cart; the toolbar's cart then counts [count] items. */
    fun addToCart(pdp: PDPActivity, size: String, count: Int) {
        rowWithText(pdp.findViewById(R.id.rv_product_size_list), size).performClick()
        pdp.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idleUntil { pdp.text(R.id.cart_text_view) == "$count" }
        assertEquals("$count", pdp.text(R.id.cart_text_view))
        screenshot(pdp, "added-to-cart")
    }

    /** The toolbar's cart icon. */
    fun openCart(from: Activity): CartActivity {
        from.findViewById<View>(R.id.badge_view).performClick()
        val cart = next() as CartActivity
        idleUntil { cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items).childCount > 0 }
        return cart
    }

    /** The signed-in user's checkout from [cart]: shipping, a typed card ([cardNumber]) or the saved default one, the order placed. */
    fun checkOut(cart: CartActivity, cardNumber: String?): OrderSummaryActivity {
        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val flow = next() as CheckoutFlowActivity
        ship(flow)
        pay(flow, cardNumber)
        return placeOrder(flow)
    }

    fun ship(flow: CheckoutFlowActivity, guestEmail: String? = null) {
        val shipping = page<ShippingFormFragment>(flow)
        fill(shipping, R.id.ffv_first_name to "Ann", R.id.ffv_last_name to "Lee", R.id.ffv_postal_address to "1 Main St",
            R.id.ffv_address_city to "New York", R.id.ffv_address_zip to "10001", R.id.ffv_phone_number to "2125551234")
        guestEmail?.let { fill(shipping, R.id.ffv_email to it) }
        assertEquals("Address *", shipping.findViewById<FormFieldView>(R.id.ffv_postal_address).getHint())
        screenshot(flow, "shipping")
        shipping.findViewById<View>(R.id.btn_continue_shipping_form).performClick()
    }

    /** A typed card ([cardNumber]) or the saved default card, with its security code. */
    fun pay(flow: CheckoutFlowActivity, cardNumber: String?) {
        val payment = page<PaymentFormFragment>(flow)
        if (cardNumber != null) fill(payment, R.id.ffv_card_number to cardNumber, R.id.ffv_cc_expiration_date to "12/30")
        fill(payment, R.id.ffv_cc_security_code to "123")
        assertEquals("Security code *", payment.findViewById<FormFieldView>(R.id.ffv_cc_security_code).getHint())
        screenshot(flow, "payment")
        payment.findViewById<View>(R.id.btn_continue_payment_form).performClick()
    }

    /** Places the order on the review page: the order summary. */
    fun placeOrder(flow: CheckoutFlowActivity): OrderSummaryActivity {
        val review = page<ReviewFragment>(flow)
        screenshot(flow, "review")
        review.findViewById<View>(R.id.btn_checkout_submit).performClick()
        idleUntil { flow.isFinishing }
        val summary = next() as OrderSummaryActivity
        screenshot(summary, "order-placed")
        return summary
    }

    /** The store locator that the screen on top started: the stores near [postalCode], as a list. */
    fun findStores(postalCode: String): StoreLocatorActivity {
        val locator = next() as StoreLocatorActivity
        val field = locator.findViewById<TextView>(R.id.et_store_search)
        field.text = postalCode
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search takes a while; then the list instead of the map.
        idle(Duration.ofSeconds(2))
        locator.findViewById<View>(R.id.fab_store_search).performClick()
        idleUntil { stores(locator)?.adapter?.itemCount ?: 0 > 0 }
        return locator
    }

    fun stores(locator: StoreLocatorActivity): RecyclerView? = locator.findViewById(R.id.rv_store_list)

    /** The store locator started last, near 10001: [store]'s row offers [button] for pick-up today; tapped, the locator closes. */
    fun pickUpAt(store: String, button: String) {
        val locator = findStores("10001")
        val row = rowWithText(stores(locator)!!, store)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_available_today_timeframe).visibility)
        val add = row.findViewById<TextView>(R.id.btn_add_to_cart)
        assertEquals(button, add.text.toString())
        screenshot(locator, "pick-up-$store")
        add.performClick()
        idleUntil { locator.isFinishing }
        back()
    }

    // endregion
}
