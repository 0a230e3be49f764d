package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressbook.AddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success.CompleteAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.success.CreateAccountSuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.EditProfileActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.payment.PaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.PrintStream
import java.time.Duration

/**
 * Issue 21's account side from the app's start, on the shop's server: a new user creates an
 * account on the launch screen, opens the activation link of the mail that the server logged,
 * signs in, out and in again (once with a wrong password), edits the profile, adds two addresses
 * (the verification refuses a postal code of another state) and adds two cards, then removes one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AccountFromStartTest {

    /** What the server wrote to its log: the mails it would send. */
    private val log = StringBuffer()
    private val stdout = System.out

    @Before fun readTheServersLog() = System.setOut(object : PrintStream(stdout, true) {
        override fun println(line: Any?) {
            log.append(line).append('\n')
            super.println(line)
        }
    })

    @After fun done() = System.setOut(stdout)

    @Test
    fun newUserCreatesAndActivatesAnAccountSignsInAndKeepsProfileAddressesAndCards() {
        startServer()
        createAndActivateAccount()
        var main = signIn(next() as SignInActivity, PASSWORD) as MainActivity
        openMyAccount(main)
        assertEquals("Ann Lee", main.text(R.id.tv_user_name))
        screenshot(main, "signed-in")

        main.menu(MyAccountPresenter.SIGN_OUT).performClick()
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !WebService.isAuthenticated(app) }
        openMyAccount(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cv_user).visibility)
        screenshot(main, "signed-out")

        main.menu(MyAccountPresenter.SIGN_IN).performClick()
        val signIn = next() as SignInActivity
        signIn(signIn, "Wrong1234")
        assertTrue(alertMessage(), alertMessage().startsWith("Wrong email or password."))
        screenshot(signIn, "wrong-password")
        alert()!!.dismiss()
        main = signIn(signIn, PASSWORD) as MainActivity
        idleUntil { main.text(R.id.tv_user_name) == "Ann Lee" }
        assertEquals("ann@example.com", main.text(R.id.tv_user_details_email))

        editProfile(main)
        addAddresses(main)
        addAndRemoveCards(main)
    }

    private fun createAndActivateAccount() {
        toLaunchScreen().findViewById<View>(R.id.btn_create).performClick()
        val create = next() as CreateAccountActivity
        mapOf(R.id.ffv_first_name to "Ann", R.id.ffv_last_name to "Lee", R.id.ffv_email to EMAIL, R.id.ffv_dob to "01/02/1990",
            R.id.ffv_password to PASSWORD, R.id.ffv_phone_number to "2125551234", R.id.ffv_address_zip to "10001")
            .forEach { (id, text) -> create.findViewById<FormFieldView>(id).setText(text) }
        create.findViewById<View>(R.id.btn_create_account).performClick()
        idleUntil { create.shown() is CreateAccountSuccessFragment }
        assertTrue(create.shown() is CreateAccountSuccessFragment)
        screenshot(create, "account-created")
        create.findViewById<View>(R.id.btn_submit).performClick()
        back()

        // The mail's link, opened on the phone, goes to the app's activation screen.
        val link = Regex("activation mail to $EMAIL: code \\w+, link (\\S+)").findAll(log).last().groupValues[1]
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkVerificationActivity::class.java))
        val activation = next() as CreateAccountActivity
        idleUntil { activation.shown() is CompleteAccountSuccessFragment }
        assertTrue(activation.shown() is CompleteAccountSuccessFragment)
        screenshot(activation, "account-activated")
        activation.findViewById<TextView>(R.id.btn_submit).let {
            assertEquals(app.getString(R.string.generic_sign_in), it.text.toString())
            it.performClick()
        }
    }

    private fun editProfile(main: MainActivity) {
        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        val profile = next() as EditProfileActivity
        val name = profile.findViewById<FormFieldView>(R.id.ffv_user_full_name)
        assertEquals("Ann Lee", name.text)
        name.findViewById<View>(R.id.button_end_text).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<FormFieldView>(R.id.ffv_user_first_name)!!.setText("Anna")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { name.text == "Anna Lee" }
        assertEquals("Anna Lee", name.text)
        screenshot(profile, "profile-edited")
        profile.finish()
        back()
        // My Account reads the user from the server again.
        idleUntil { main.text(R.id.tv_user_name) == "Anna Lee" }
        assertEquals("Anna Lee", main.text(R.id.tv_user_name))
    }

    private fun addAddresses(main: MainActivity) {
        // The address verification is the secret screen's "Satori" switch.
        val secret = open(Intent(app, SecretActivity::class.java))
        secret.findViewById<View>(R.id.switch_enable_satori).performClick()
        secret.finish()
        back()

        main.menu(MyAccountPresenter.ADDRESS_BOOK).performClick()
        val book = next() as AddressBookActivity
        book.findViewById<View>(R.id.fab_add_address).performClick()
        assertTrue(alertMessage(), fillAddress(next() as AddEditAddressBookActivity, "Ann", "5 elm st", "New York", "10001", "New York"))
        idleUntil { book.rows(R.id.rv_list_address)?.adapter?.itemCount == 1 }
        assertEquals("Ann Lee", book.row(R.id.rv_list_address, 0, R.id.tv_customer_name))
        screenshot(book, "address-added")

        book.findViewById<View>(R.id.fab_add_address).performClick()
        val form = next() as AddEditAddressBookActivity
        assertFalse(fillAddress(form, "Bob", "9 River St", "Hoboken", "10001", "New Jersey"))
        assertTrue(alertMessage(), alertMessage().startsWith("The postal code 10001 is not in New Jersey."))
        screenshot(form, "postal-code-refused")
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(alertMessage(), fillAddress(form, "Bob", "9 River St", "Hoboken", "07030", "New Jersey"))
        idleUntil { book.rows(R.id.rv_list_address)?.adapter?.itemCount == 2 }
        assertEquals(2, book.rows(R.id.rv_list_address)!!.adapter!!.itemCount)
        screenshot(book, "addresses")
        book.finish()
        back()
    }

    private fun addAndRemoveCards(main: MainActivity) {
        main.menu(MyAccountPresenter.MANAGE_PAYMENT).performClick()
        val cards = next() as PaymentActivity
        addCard(cards, "4111111111111111", "12/30", "123", default = false)
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 1 }
        addCard(cards, "5555555555554444", "11/31", "321", default = true)
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 2 }
        screenshot(cards, "cards-added")

        val visa = (0..1).first { cards.row(R.id.recycler_view_list_payment, it, R.id.tv_card_number) == "************1111" }
        assertEquals(View.INVISIBLE, cards.rowView(R.id.recycler_view_list_payment, visa, R.id.tv_default_payment).visibility)
        cards.rowView(R.id.recycler_view_list_payment, visa, R.id.tv_delete_payment).performClick()
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 1 }
        assertEquals("************4444", cards.row(R.id.recycler_view_list_payment, 0, R.id.tv_card_number))
        assertEquals(View.VISIBLE, cards.rowView(R.id.recycler_view_list_payment, 0, R.id.tv_default_payment).visibility)
        screenshot(cards, "card-removed")
    }

    private fun signIn(signIn: SignInActivity, password: String): Activity {
        signIn.findViewById<FormFieldView>(R.id.ffv_email).setText(EMAIL)
        signIn.findViewById<FormFieldView>(R.id.ffv_password).setText(password)
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        idleUntil { alert() != null || signIn.isFinishing || shadowOf(app).peekNextStartedActivity() != null }
        return when {
            shadowOf(app).peekNextStartedActivity() != null -> next()
            signIn.isFinishing -> back()!!
            else -> signIn
        }
    }

    private fun openMyAccount(main: MainActivity) {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.menu_home
        idle()
        tabs.selectedItemId = R.id.menu_myaccount
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.layout_container) is MyAccountFragment }
    }

    /**
     * Fills the address form and saves it; whether it was saved. The state is chosen last: the
     * postal code's lookup, once the postal code field loses the focus, sets one.
     */
    private fun fillAddress(form: AddEditAddressBookActivity, firstName: String, line1: String, town: String, postalCode: String, state: String): Boolean {
        mapOf(R.id.ffv_first_name to firstName, R.id.ffv_last_name to "Lee", R.id.ffv_postal_address to line1,
            R.id.ffv_phone_number to "2125550000", R.id.ffv_address_zip to postalCode, R.id.ffv_address_city to town)
            .forEach { (id, text) -> form.findViewById<FormFieldView>(id).setText(text) }
        idle(Duration.ofSeconds(2))
        val states = form.findViewById<Spinner>(R.id.spinner_state)
        states.setSelection((0 until states.adapter.count).first { states.adapter.getItem(it).toString() == state })
        idle()
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        idleUntil { alert() != null || form.isFinishing }
        return form.isFinishing.also { if (it) back() }
    }

    private fun addCard(cards: PaymentActivity, number: String, expiry: String, securityCode: String, default: Boolean) {
        cards.findViewById<View>(R.id.floating_action_button_add_payment).performClick()
        val form = next() as AddEditPaymentActivity
        form.findViewById<FormFieldView>(R.id.ffv_card_number).setText(number)
        form.findViewById<FormFieldView>(R.id.ffv_cc_expiration_date).setText(expiry)
        form.findViewById<FormFieldView>(R.id.ffv_cc_security_code).setText(securityCode)
        if (default) form.findViewById<View>(R.id.checked_box_default_payment).performClick()
        form.findViewById<View>(R.id.button_save_payment_method).performClick()
        idleUntil { alert() != null || form.isFinishing }
        assertTrue(form.isFinishing)
        back()
    }

    // region screens as Android keeps them: each started one over the others, back to the one below with its result

    /** The screens open, the last on top, each with the intent that started it. */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()

    /** Starts [intent]'s activity over the others (which stop), as Android does, and returns it. */
    private fun open(intent: Intent): Activity {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.first.get().finish() }
        stack.lastOrNull()?.first?.pause()?.stop()
        stack.removeAll { (screen, _) -> screen.get().isFinishing.also { if (it) screen.destroy() } }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        stack += screen to intent
        idle(Duration.ofSeconds(2))
        assertNoError(screen.get())
        return screen.get()
    }

    /** The activity that the screens asked Android to start. */
    private fun next(): Activity = open(nextStarted()!!)

    /** The top screen has finished: the one below (if this test opened it) comes back, with the result it asked for. */
    private fun back(): Activity? {
        val (top, intent) = stack.removeAt(stack.lastIndex)
        assertTrue(top.get().isFinishing)
        top.pause().stop().destroy()
        val below = stack.lastOrNull()?.first ?: return null
        runCatching { shadowOf(below.get()).receiveResult(intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent) }
        below.restart().resume()
        idle(Duration.ofSeconds(2))
        assertNoError(below.get())
        return below.get()
    }

    // endregion

    private var shots = 0

    /** Writes what the user sees now, with the dialog shown over [screen], to target/screens/account-NN-[name].png. */
    private fun screenshot(screen: Activity, name: String) {
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        File("target/screens", "account-%02d-%s.png".format(++shots, name)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun assertNoError(screen: Activity) {
        val error = app.getString(R.string.generic_error_message)
        val shown = texts(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView).flatMap(::texts)
        assertFalse(shown.toString(), shown.any { it.contains(error) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun alert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE
    }

    private fun alertMessage(): String = alert()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    private fun AppCompatActivity.shown() = supportFragmentManager.findFragmentById(R.id.frame_layout_content)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.menu(item: Int): View = findViewById<RecyclerView>(R.id.rv_my_account_menu).let { list ->
        val title = app.resources.getStringArray(R.array.array_my_account_menu)[item]
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.menu_title).text == title }
    }

    private fun Activity.rows(list: Int): RecyclerView? = findViewById(list)

    private fun Activity.rowView(list: Int, position: Int, id: Int): View =
        rows(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    private fun Activity.row(list: Int, position: Int, id: Int) = (rowView(list, position, id) as TextView).text.toString()

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "Secret123!"
    }
}
