/*
 * Walks one user through the whole account side against the server that startServer starts,
 * beginning at the launch screen and taking screenshots along the way. The single test chains
 * private steps that each start and end on a MainActivity, so their order matters. For example,
 * editProfile renames Ann to Anna, and resetPassword later expects Anna Lee after signing in with
 * the new password. Screens are reached through StartSupport helpers such as next and
 * openMyAccountRow. Asynchronous results are awaited with idleUntil before they are asserted.
 * fillAddress reports whether a form was saved, and the rows, rowView and row extensions read
 * bound RecyclerView rows.
 */
package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.addCard
import com.pelvarel.mobileapp.universalapplication.StartSupport.alert
import com.pelvarel.mobileapp.universalapplication.StartSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.fill
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMailLink
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.page
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.signIn
import com.pelvarel.mobileapp.universalapplication.StartSupport.signOut
import com.pelvarel.mobileapp.universalapplication.StartSupport.signUp
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.text
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressbook.AddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.EditProfileActivity
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.ForgotPasswordActivity
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone.ForgotPasswordAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword.ForgotPasswordResetFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.sso.instructions.ResetPasswordInstructionsSSOFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.payment.PaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The account side, from the app's start, on the shop's server: a new user creates an
 * account on the launch screen, opens the activation link of the mail that the server logged,
 * signs in, out and in again (once with a wrong password), edits the profile, adds two addresses
 * (the verification refuses a postal code of another state) and adds two cards, then removes one;
 * signed out, the user resets the forgotten password through the reset mail's link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AccountFromStartTest {

    @Test
    fun newUserCreatesAndActivatesAnAccountSignsInAndKeepsProfileAddressesAndCards() {
        startServer()
        toLaunchScreen().findViewById<View>(R.id.btn_create).performClick()
        // signUp's result is handed to signIn, which is given no password here; the cast fails if
        // sign-in ends anywhere but MainActivity.
        var main = signIn(signUp(next() as CreateAccountActivity)) as MainActivity
        openMyAccount(main)
        // Expects the name the account was created under.
        assertEquals("Ann Lee", main.text(R.id.tv_user_name))
        screenshot(main, "signed-in")

        signOut(main)
        // Once signed out, the user card on My Account is gone.
        assertEquals(View.GONE, main.findViewById<View>(R.id.cv_user).visibility)
        screenshot(main, "signed-out")

        val signIn = openMyAccountRow(main, MyAccountPresenter.SIGN_IN) as SignInActivity
        // This password is wrong. Calls without one, like the first sign-in, use the account's
        // first password.
        signIn(signIn, "Wrong1234")
        // The alert text is passed as the assertion message, so a failure shows what the dialog
        // said; the !! fails if no dialog is up.
        assertTrue(alertMessage(), alertMessage()!!.startsWith("Wrong email or password."))
        screenshot(signIn, "wrong-password")
        // Dismissed before the next attempt, so no dialog from this failure is left on screen.
        alert()!!.dismiss()
        main = signIn(signIn) as MainActivity
        // The name appears after the screen returns, so the test waits for it before checking the
        // email.
        idleUntil { main.text(R.id.tv_user_name) == "Ann Lee" }
        assertEquals(EMAIL, main.text(R.id.tv_user_details_email))

        editProfile(main)
        addAddresses(main)
        addAndRemoveCards(main)
        // Runs last because it signs out and replaces the password, which every earlier step
        // depends on.
        resetPassword(backTo(main))
    }

    /**
     * Signed out, the user asks for a password reset, opens the mail's link, goes on and
     * sets a new password, which signs them in; the used link is then refused, and so is the old
     * password, while the new one signs in.
     */
    private fun resetPassword(main: MainActivity) {
        // The reset is requested while signed out, from the sign-in screen's forgot-password
        // button.
        signOut(main)
        (openMyAccountRow(main, MyAccountPresenter.SIGN_IN) as SignInActivity).findViewById<View>(R.id.btn_forgot_password).performClick()
        val forgot = next() as ForgotPasswordActivity
        fill(forgot, R.id.ffv_email to EMAIL)
        assertEquals("Email *", forgot.findViewById<FormFieldView>(R.id.ffv_email).getHint())
        forgot.findViewById<View>(R.id.btn_submit).performClick()
        // The almost-done page confirms that the request went out.
        page<ForgotPasswordAlmostDoneFragment>(forgot)
        screenshot(forgot, "reset-mail-sent")

        // The first use of the mailed link sets the new password and ends signed in, on a new
        // MainActivity.
        var newMain = setNewPassword(openMailLink("password reset") as ForgotPasswordActivity) as MainActivity
        assertTrue(WebService.isAuthenticated(app))
        // The same link, opened again, is refused, so setNewPassword returns the reset screen it
        // stayed on.
        val used = setNewPassword(openMailLink("password reset") as ForgotPasswordActivity)
        assertTrue(alertMessage(), alertMessage()!!.startsWith("This password reset link is no longer valid"))
        screenshot(used, "reset-link-used")
        alert()!!.dismiss()
        // Finishing the refused reset screen and going back returns to the MainActivity from the
        // successful reset.
        used.finish()
        back()

        signOut(newMain)
        val signIn = openMyAccountRow(newMain, MyAccountPresenter.SIGN_IN) as SignInActivity
        // Without a password argument, signIn uses the account's old password, which the reset
        // replaced.
        signIn(signIn)
        assertTrue(alertMessage(), alertMessage()!!.startsWith("Wrong email or password."))
        alert()!!.dismiss()
        newMain = signIn(signIn, NEW_PASSWORD) as MainActivity
        // Anna Lee, not Ann Lee: the earlier profile change is still held by the server.
        idleUntil { newMain.text(R.id.tv_user_name) == "Anna Lee" }
        assertEquals(EMAIL, newMain.text(R.id.tv_user_details_email))
    }

    /** The reset link's screen: Continue, the new password typed and saved; the screen the user is on then. */
    private fun setNewPassword(forgot: ForgotPasswordActivity): Activity {
        // The link first opens an instructions page, whose Continue button leads to the reset
        // form.
        page<ResetPasswordInstructionsSSOFragment>(forgot).findViewById<View>(R.id.button_continue).performClick()
        val reset = page<ForgotPasswordResetFragment>(forgot)
        // The reset form arrives with the account's email already filled in.
        assertEquals(EMAIL, reset.findViewById<FormFieldView>(R.id.ffv_email).text)
        fill(reset, R.id.ffv_new_password to NEW_PASSWORD)
        assertTrue(reset.findViewById<FormFieldView>(R.id.ffv_new_password).getHint().startsWith("New password"))
        screenshot(forgot, "new-password")
        reset.findViewById<View>(R.id.btn_submit).performClick()
        // A refused link shows an alert, while a saved password starts another activity; the wait
        // ends on either one.
        idleUntil { alert() != null || shadowOf(app).peekNextStartedActivity() != null }
        // On success the started activity is taken with next. When an alert is up, the user is
        // still on the reset screen, which is returned instead.
        return if (alert() == null) next() else forgot
    }

    private fun editProfile(main: MainActivity) {
        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        val profile = next() as EditProfileActivity
        val name = profile.findViewById<FormFieldView>(R.id.ffv_user_full_name)
        assertEquals("Ann Lee", name.text)
        // The full name field's end button opens a dialog for editing the parts of the name.
        name.findViewById<View>(R.id.button_end_text).performClick()
        idle()
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the first name changes and the last name stays Lee, which gives Anna Lee.
        dialog.findViewById<FormFieldView>(R.id.ffv_user_first_name)!!.setText("Anna")
        assertEquals("First name *", dialog.findViewById<FormFieldView>(R.id.ffv_user_first_name)!!.getHint())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The saved name comes back asynchronously, so the field is polled before the assertion.
        idleUntil { name.text == "Anna Lee" }
        assertEquals("Anna Lee", name.text)
        screenshot(profile, "profile-edited")
        // Finishing the editor and going back returns to My Account on main.
        profile.finish()
        back()
        // My Account reads the user from the server again.
        idleUntil { main.text(R.id.tv_user_name) == "Anna Lee" }
        assertEquals("Anna Lee", main.text(R.id.tv_user_name))
    }

    private fun addAddresses(main: MainActivity) {
        // The address verification is the secret screen's "Satori" switch, reached from App Settings.
        switchOnTheSecretScreen(main, R.id.switch_enable_satori)

        val book = openMyAccountRow(main, MyAccountPresenter.ADDRESS_BOOK) as AddressBookActivity
        book.findViewById<View>(R.id.fab_add_address).performClick()
        // fillAddress returns true only when the form finished, so a refusal fails here with the
        // alert's text as the message.
        assertTrue(alertMessage(), fillAddress(next() as AddEditAddressBookActivity, "Ann", "5 elm st", "New York", "10001", "New York"))
        idleUntil { book.rows(R.id.rv_list_address)?.adapter?.itemCount == 1 }
        // The row joins first name Ann with the fixed last name Lee.
        assertEquals("Ann Lee", book.row(R.id.rv_list_address, 0, R.id.tv_customer_name))
        screenshot(book, "address-added")

        book.findViewById<View>(R.id.fab_add_address).performClick()
        val form = next() as AddEditAddressBookActivity
        // Postal code 10001 with New Jersey as the state is refused, so the form stays open.
        assertFalse(fillAddress(form, "Bob", "9 River St", "Hoboken", "10001", "New Jersey"))
        assertTrue(alertMessage(), alertMessage()!!.startsWith("The postal code 10001 is not in New Jersey."))
        screenshot(form, "postal-code-refused")
        // Confirming the alert leaves the same form on screen, so it is filled again with 07030,
        // which is accepted.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(alertMessage(), fillAddress(form, "Bob", "9 River St", "Hoboken", "07030", "New Jersey"))
        idleUntil { book.rows(R.id.rv_list_address)?.adapter?.itemCount == 2 }
        assertEquals(2, book.rows(R.id.rv_list_address)!!.adapter!!.itemCount)
        screenshot(book, "addresses")
        book.finish()
        back()
    }

    private fun addAndRemoveCards(main: MainActivity) {
        val cards = openMyAccountRow(main, MyAccountPresenter.MANAGE_PAYMENT) as PaymentActivity
        // The first card is not made default; the second one is.
        addCard(cards, "4111111111111111", "12/30", "123", default = false)
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 1 }
        addCard(cards, "5555555555554444", "11/31", "321", default = true)
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 2 }
        screenshot(cards, "cards-added")

        // The card's position is found by its masked number, twelve stars and the last four
        // digits, instead of being assumed; first throws if neither row matches.
        val visa = (0..1).first { cards.row(R.id.recycler_view_list_payment, it, R.id.tv_card_number) == "************1111" }
        // The non-default card's default label is INVISIBLE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, cards.rowView(R.id.recycler_view_list_payment, visa, R.id.tv_default_payment).visibility)
        cards.rowView(R.id.recycler_view_list_payment, visa, R.id.tv_delete_payment).performClick()
        idleUntil { cards.rows(R.id.recycler_view_list_payment)?.adapter?.itemCount == 1 }
        // The remaining card, ending in 4444 and made default when it was added, is now at
        // position 0 and shows the default label.
        assertEquals("************4444", cards.row(R.id.recycler_view_list_payment, 0, R.id.tv_card_number))
        assertEquals(View.VISIBLE, cards.rowView(R.id.recycler_view_list_payment, 0, R.id.tv_default_payment).visibility)
        screenshot(cards, "card-removed")
    }

    /**
     * Fills the address form and saves it; whether it was saved. The state is chosen last: the
     * postal code's lookup, once the postal code field loses the focus, sets one.
     */
    private fun fillAddress(form: AddEditAddressBookActivity, firstName: String, line1: String, town: String, postalCode: String, state: String): Boolean {
        fill(form, R.id.ffv_first_name to firstName, R.id.ffv_last_name to "Lee", R.id.ffv_postal_address to line1,
            R.id.ffv_phone_number to "2125550000", R.id.ffv_address_zip to postalCode, R.id.ffv_address_city to town)
        assertEquals("City *", form.findViewById<FormFieldView>(R.id.ffv_address_city).getHint())
        // Two seconds let the postal code's lookup set its state before the selection below, so
        // the lookup does not overwrite that selection afterwards.
        idle(Duration.ofSeconds(2))
        val states = form.findViewById<Spinner>(R.id.spinner_state)
        // Selects the item whose text equals the state, even one the lookup did not pick, as with
        // 10001 and New Jersey; first throws if the spinner has no such item.
        states.setSelection((0 until states.adapter.count).first { states.adapter.getItem(it).toString() == state })
        idle()
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        // A refused address shows an alert and keeps the form open, while a saved one finishes the
        // form.
        idleUntil { alert() != null || form.isFinishing }
        // back() is called only after a save, so after a refusal the test stays on the form to
        // answer the alert.
        return form.isFinishing.also { if (it) back() }
    }

    private companion object {
        /**
         * The password set through the reset link and used for the last sign-in.
         */
        const val NEW_PASSWORD = "Newer456!"
    }

    /**
     * findViewById returns null while the list is not there, and the ?. chains in the waits allow
     * for that.
     */
    private fun Activity.rows(list: Int): RecyclerView? = findViewById(list)

    /**
     * Either !! fails when the list is missing or the position has no bound holder.
     */
    private fun Activity.rowView(list: Int, position: Int, id: Int): View =
        rows(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Fails with ClassCastException if the view with that id is not a TextView.
     */
    private fun Activity.row(list: Int, position: Int, id: Int) = (rowView(list, position, id) as TextView).text.toString()
}
