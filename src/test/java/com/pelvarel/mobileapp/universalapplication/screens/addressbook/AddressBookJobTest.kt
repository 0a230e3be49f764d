/*
 * Drives the address book and the address form under Robolectric against a ShopServer, whose
 * routes are set with on(...) and whose received bodies are read back with await (which waits) or
 * sent (which does not). Each test builds a fresh server, launches a screen, and moves between
 * screens by hand. It takes the next started Intent with nextStarted and launches it, or it hands
 * a result back with receiveResult. A later on(...) for a route changes what the next request to
 * that route receives, and the verification tests rely on this.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationActivity
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.NY
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.US
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.address
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 10: the address book, adding an address with its form, and choosing a verified address. */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {

    /**
     * Serves two addresses in this order, a1 for Ann and a2 for Bob, with a1 as the default for
     * both shipping and billing, so row 0 is Ann and row 1 is Bob. POST /addresses answers with
     * a3, and the form hands that id back as its result.
     */
    private fun server() = ShopServer()
        .on("GET /addresses", """{"additionalAddress":[${address("a1", "Ann")},${address("a2", "Bob")}],""" +
            """"defaultShippingAddress":{"id":"a1"},"defaultBillingAddress":{"id":"a1"}}""")
        .on("GET /countries", """{"countries":[$US]}""")
        .on("GET /countries/US/regions", """{"regions":[$NY]}""")
        .on("POST /location-lookup", """{"state":"NY","city":"New York","zipCode":"10001"}""")
        .on("POST /addresses", address("a3", "Cy"))

    /**
     * Rows can only be reached through view holders that the list has bound.
     */
    private fun rows(book: Activity) = book.findViewById<RecyclerView>(R.id.rv_list_address)

    /**
     * Throws a NullPointerException through !! when no view holder is bound at that position.
     */
    private fun row(book: Activity, position: Int, id: Int): View =
        rows(book).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Types each text into the FormFieldView with the paired id, in argument order.
     */
    private fun fill(form: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> form.findViewById<FormFieldView>(id).setText(text) }

    /**
     * Fills every field with valid-looking values. Only the zip can be changed, so a test can pass
     * a zip the form refuses, such as "1234".
     */
    private fun fillForm(form: Activity, zip: String = "10001") = fill(form, R.id.ffv_first_name to "Cy",
        R.id.ffv_last_name to "Ray", R.id.ffv_postal_address to "5 Elm St", R.id.ffv_address_city to "New York",
        R.id.ffv_phone_number to "2125550000", R.id.ffv_address_zip to zip)

    /**
     * Collects check boxes depth-first under view, so the dialog's boxes can be picked by their
     * text instead of by id.
     */
    private fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun addressBookListsAddressesAndAddsOneThroughTheForm() {
        // Built before launch, because the list is checked for two rows right after launch.
        val server = server()
        val book = launch(AddressBookActivity::class.java)
        assertEquals(2, rows(book).adapter!!.itemCount)
        assertEquals("Bob Lee", (row(book, 1, R.id.tv_customer_name) as TextView).text.toString())

        // The add button starts the form with the current count of addresses, 2, as an extra.
        book.findViewById<View>(R.id.fab_add_address).performClick()
        val add = nextStarted()!!
        assertEquals(AddEditAddressBookActivity::class.java.name, add.component?.className)
        assertEquals(2, add.getIntExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", -1))
        // Launching with the captured intent gives the form the same extras the book sent.
        val form = launch(AddEditAddressBookActivity::class.java, add)
        fillForm(form)
        idle()
        form.findViewById<View>(R.id.btn_save_address_book).performClick()

        // !! makes a POST /addresses that never arrives fail here.
        val saved = server.await("POST /addresses")!!
        idleUntil { form.isFinishing }
        // The region isocode US-NY is checked together with the typed values. The body is printed
        // as the assertion message.
        assertTrue(saved, saved.contains(""""firstName":"Cy"""") && saved.contains(""""line1":"5 Elm St"""") &&
            saved.contains(""""postalCode":"10001"""") && saved.contains(""""isocode":"US-NY""""))
        assertTrue(form.isFinishing)
        // The form finishes with RESULT_OK and returns the id a3 from the POST reply.
        val result = shadowOf(form).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("a3", result.getStringExtra("ARGUMENT_ADD_UPDATE_ADDRESS_ID"))

        // Back in the book, the list is fetched again.
        val before = server.requests.count { it.method == "GET" && it.path!!.endsWith("/addresses") }
        // Plays the return to the book by hand. The count taken just before this line lets the
        // next assertion see exactly one more GET /addresses.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, result)
        idle()
        // Compares with the earlier count, because the book already fetched its list once on
        // launch.
        assertEquals(before + 1, server.requests.count { it.method == "GET" && it.path!!.endsWith("/addresses") })
    }

    @Test
    fun addressIsEditedSetAsDefaultShippingAndDeleted() {
        // Adds empty replies for editing a1, updating a2's defaults and deleting a2.
        val server = server().on("PUT /addresses/a1", "").on("PUT /addresses/a2", "").on("DELETE /addresses/a2", "")
        val book = launch(AddressBookActivity::class.java)

        // Row 0 is a1, so the form opens filled with Ann, and saving sends PUT /addresses/a1
        // instead of a POST.
        row(book, 0, R.id.tv_edit_address).performClick()
        val edit = nextStarted()!!
        val form = launch(AddEditAddressBookActivity::class.java, edit)
        assertEquals("Ann", form.findViewById<FormFieldView>(R.id.ffv_first_name).getText())
        // Only the street changes. The firstName check below shows that the untouched fields are
        // sent along with it.
        fill(form, R.id.ffv_postal_address to "9 Oak Ave")
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        val edited = server.await("PUT /addresses/a1")!!
        assertTrue(edited, edited.contains(""""line1":"9 Oak Ave"""") && edited.contains(""""firstName":"Ann""""))
        idleUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Row 1 is a2, which the served defaults do not name, and the test expects its shipping
        // box to be enabled.
        row(book, 1, R.id.tv_set_default_address).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single fails if the dialog has no check box, or more than one, with exactly this text.
        val shipping = checkBoxes(dialog.window!!.decorView).single { it.text == "Default shipping address" }
        assertTrue(shipping.isEnabled)
        shipping.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val update = server.await("PUT /addresses/a2")!!
        // Only shipping was checked, so the body asks for default shipping true and default
        // billing false.
        assertTrue(update, update.contains(""""setAsDefaultShipping":true""") && update.contains(""""setAsDefaultBilling":false"""))

        // The delete is awaited straight after the click, with no dialog handled in between.
        row(book, 1, R.id.tv_delete_address).performClick()
        assertNotNull(server.await("DELETE /addresses/a2"))
    }

    @Test
    fun formRefusesAnInvalidZipAndSavesTheSuggestedAddressAfterVerification() {
        val server = server()
        // Opens the form directly with a count of 1, without going through the book.
        val form = launch(AddEditAddressBookActivity::class.java,
            Intent(app, AddEditAddressBookActivity::class.java)
                .putExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", 1))
        // The zip "1234" is refused. After idle, sent returning null shows that nothing was
        // posted.
        fillForm(form, zip = "1234")
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        idle()
        assertNull(server.sent("POST /addresses"))

        // With verification on, the service suggests another zip code; the user takes it.
        PrefManager.setBooleanPreference(form, "enable_satori", true)
        // With the preference on, a save first calls POST /addresses/verification. This reply
        // rejects the address and suggests one with postal code 10002.
        server.on("POST /addresses/verification", """{"decision":"Rejected","errors":{"errors":[{"subject":"12","message":"zip"}]},""" +
            """"suggestedAddresses":[{"line1":"5 Elm St","town":"New York","postalCode":"10002","region":$NY,"country":$US}]}""")
        // A valid zip lets the form get past its own checks and reach verification.
        form.findViewById<FormFieldView>(R.id.ffv_address_zip).setText("10001")
        idle()
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        server.await("POST /addresses/verification")
        // The address was rejected, so nothing is saved yet; the form opens
        // AddressVerificationActivity instead.
        assertNull(server.sent("POST /addresses"))
        val verify = nextStarted()!!
        assertEquals(AddressVerificationActivity::class.java.name, verify.component?.className)

        // Keeping the entered address answers with it; here the user takes the suggestion.
        val keep = launch(AddressVerificationActivity::class.java, verify)
        // Picking the entered address returns the typed zip, 10001, under selected_address.
        keep.findViewById<View>(R.id.rb_address_entered).performClick()
        keep.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("10001", shadowOf(keep).resultIntent.getParcelableExtra<AddressWS>("selected_address")?.postalCode)
        // A second verification screen is launched from the same intent. It is saved without
        // touching the radio buttons, and the 10002 in the final POST shows that this returns the
        // suggestion.
        val choice = launch(AddressVerificationActivity::class.java, verify)
        choice.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(choice.isFinishing)
        // Passes that screen's result code and intent back to the form, which then posts the
        // chosen address.
        shadowOf(form).receiveResult(verify, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        val saved = server.await("POST /addresses")!!
        assertTrue(saved, saved.contains(""""postalCode":"10002""""))
    }

    @Test
    fun verificationWithNoErrorsShowsTheGenericErrorAndAnAcceptedOneWithNoSuggestionsSaves() {
        // A rejection with an empty error list.
        val server = server().on("POST /addresses/verification", """{"decision":"Rejected","errors":{"errors":[]}}""")
        val form = launch(AddEditAddressBookActivity::class.java,
            Intent(app, AddEditAddressBookActivity::class.java).putExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", 1))
        PrefManager.setBooleanPreference(form, "enable_satori", true)
        fillForm(form)
        idle()
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        server.await("POST /addresses/verification")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With no errors to show, the dialog shows generic_error_message.
        assertEquals(app.getString(R.string.generic_error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Now the decision is Accepted with no suggestions, so the form posts the entered address,
        // zip 10001, directly.
        server.on("POST /addresses/verification", """{"decision":"Accepted","suggestedAddresses":[]}""")
        form.findViewById<View>(R.id.btn_save_address_book).performClick()
        assertTrue(server.await("POST /addresses")!!.contains(""""postalCode":"10001""""))
    }
}
