/*
 * Robolectric tests drive the saved-card list and the add-card form against a ShopServer stub that
 * answers each request from routes registered with on(). server() registers the card list, a
 * public key built from the test's own RSA pair, and an address list, and each test adds the POST,
 * PUT or DELETE routes it needs. fillCard types a card and presses save. decrypt reverses the
 * app's key wrapping with the private half of that pair, so a test can read the values the app
 * sent without ever seeing them in plain text on the wire.
 */
package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.address
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Job 11: the saved cards: list, default, delete, and adding a card that leaves the app encrypted. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own 2048-bit pair.
     * The public half is served to the app, and the private half is what decrypt uses.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * The number is twelve asterisks, then the id's last character, then "111". For example "p2"
     * gives "************2111", which the first test reads from row 1. defaultPayment is left
     * unquoted so that it is a JSON boolean.
     */
    private fun card(id: String, default: Boolean) = """{"id":"$id","cardNumber":"************${id.last()}111",""" +
        """"cardType":{"code":"visa","name":"Visa"},"expiryMonth":"12","expiryYear":"2030","defaultPayment":$default}"""

    /**
     * The cards are joined with commas inside the payments array, so no cards gives an empty list.
     * The key is sent as the public exponent and the modulus in hex, joined by "|". Each on()
     * returns the server, so tests can chain more routes.
     */
    private fun server(vararg cards: String) = ShopServer()
        .on("GET /paymentdetails", """{"payments":[${cards.joinToString(",")}]}""")
        .on("GET /payment/key", (keys.public as RSAPublicKey).let { """{"pKey":"${it.publicExponent.toString(16)}|${it.modulus.toString(16)}"}""" })
        .on("GET /addresses", """{"additionalAddress":[${address("a1", "Ann")}]}""")

    /**
     * This returns null, failing with !!, when the adapter position has no bound view holder yet.
     * It then looks up the child view with the given id inside that row.
     */
    private fun row(list: Activity, position: Int, id: Int): View = list.findViewById<RecyclerView>(R.id.recycler_view_list_payment)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Expiry is typed as MM/YY. The tests pass "12/30" to save a card and "01/20" to hit the
     * expired-date check. idle() lets the click's queued main-looper work run before the caller
     * asserts.
     */
    private fun fillCard(form: Activity, expiry: String) {
        form.findViewById<FormFieldView>(R.id.ffv_card_number).setText("4111111111111111")
        form.findViewById<FormFieldView>(R.id.ffv_cc_expiration_date).setText(expiry)
        form.findViewById<FormFieldView>(R.id.ffv_cc_security_code).setText("123")
        form.findViewById<View>(R.id.button_save_payment_method).performClick()
        idle()
    }

    /** What the app encrypted: RSA-wrapped AES key "$" nonce + AES/GCM text. */
    private fun decrypt(value: String): JSONObject {
        // Splits on "$" into exactly two Base64 parts: the wrapped key and the nonce plus
        // ciphertext. With fewer than two parts the destructuring throws, and any extra part is
        // ignored.
        val (key, text) = value.split("$").map { Base64.decode(it, Base64.NO_WRAP) }
        // RSA with PKCS#1 padding recovers the raw AES key using the private key kept by this
        // test.
        val aesKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }.doFinal(key)
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes of the text are the GCM nonce, and the tag is 128 bits long.
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, text, 0, 12))
        // Decrypts from offset 12 to the end, which is the ciphertext followed by the tag. A wrong
        // key or altered bytes throws instead of returning JSON.
        return JSONObject(String(aes.doFinal(text, 12, text.size - 12)))
    }

    /**
     * Lists two cards, opens the add form from the list, and checks that the POST carries only
     * encrypted fields and that the form returns the new id.
     */
    @Test
    fun savedCardsAreListedAndANewCardIsAddedEncrypted() {
        // The POST answer's id "p3" is what the form must hand back as its result extra.
        val server = server(card("p1", true), card("p2", false)).on("POST /payments-details-by-id", """{"id":"p3"}""")
        val list = launch(PaymentActivity::class.java)
        // Row 1 is card p2, so its masked number ends in "2111".
        assertEquals("************2111", (row(list, 1, R.id.tv_card_number) as TextView).text.toString())
        // Row 0 is p1, the only card sent with defaultPayment true.
        assertEquals(View.VISIBLE, row(list, 0, R.id.tv_default_payment).visibility)

        list.findViewById<View>(R.id.floating_action_button_add_payment).performClick()
        // The intent the list screen started is taken from the queue and passed to launch, so any
        // extras it carries reach the form.
        val add = nextStarted()!!
        assertEquals(AddEditPaymentActivity::class.java.name, add.component?.className)
        val form = launch(AddEditPaymentActivity::class.java, add)
        fillCard(form, "12/30")

        // await returns the POST body. The !! fails the test if no body comes back.
        val sent = JSONObject(server.await("POST /payments-details-by-id")!!)
        // The form finishes only after the server's answer is handled, so the test waits for that
        // before checking the result.
        idleUntil { form.isFinishing }
        // The plain card number must not appear anywhere in the request body.
        assertFalse(sent.toString().contains("4111111111111111"))
        assertEquals("4111111111111111", decrypt(sent.getString("encryptedCardNumber")).getString("number"))
        // The form takes "12/30" and the encrypted payload holds a four-digit year, "2030".
        assertEquals("2030", decrypt(sent.getString("encryptedExpiryYear")).getString("expiryYear"))
        assertEquals("123", decrypt(sent.getString("encryptedSecurityCode")).getString("cvc"))
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("p3", shadowOf(form).resultIntent.getStringExtra("ARGUMENT_ADD_PAYMENT_ID"))
    }

    /**
     * p1 starts as the default and p2 does not. Only p2 has DELETE and PUT routes, so any call for
     * p1 would go unanswered.
     */
    @Test
    fun defaultCardCannotBeDeletedWhileOthersRemainAnotherBecomesDefaultOrIsDeleted() {
        val server = server(card("p1", true), card("p2", false))
            .on("DELETE /paymentdetails/p2", """{"status":"COMPLETE"}""").on("PUT /paymentdetails/p2", """{"status":"complete"}""")
        val list = launch(PaymentActivity::class.java)

        // Deleting the default card while another card exists shows an alert and sends no DELETE.
        row(list, 0, R.id.tv_delete_payment).performClick()
        idle()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertNull(server.sent("DELETE /paymentdetails/p1"))

        row(list, 1, R.id.btn_set_default_payment).performClick()
        // The PUT body marks p2 as the default.
        assertTrue(JSONObject(server.await("PUT /paymentdetails/p2")!!).getBoolean("defaultPayment"))

        // Deleting p2 is expected to reach the server and to remove its row.
        row(list, 1, R.id.tv_delete_payment).performClick()
        val cards = list.findViewById<RecyclerView>(R.id.recycler_view_list_payment).adapter!!
        // The wait ends when the adapter drops from two rows to one.
        idleUntil { cards.itemCount == 1 }
        assertNotNull(server.sent("DELETE /paymentdetails/p2"))
        assertEquals(1, cards.itemCount)
    }

    @Test
    fun addCardRefusesAnExpiredDateAndShowsTheServersRefusal() {
        // A single card, and a 400 answer carrying the error message "Card declined" for any save.
        val server = server(card("p1", true)).on("POST /payments-details-by-id", error("Card declined"), 400)
        // The form is launched without an intent from the list.
        val form = launch(AddEditPaymentActivity::class.java)
        fillCard(form, "01/20")
        // An expired date stops the save before the public key is fetched, so no request path ends
        // in /payment/key.
        assertTrue(server.requests.none { it.path!!.endsWith("/payment/key") })

        form.findViewById<FormFieldView>(R.id.ffv_cc_expiration_date).setText("12/30")
        // The same form is resubmitted, now with a valid date.
        form.findViewById<View>(R.id.button_save_payment_method).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog shows the server's text, and the form stays open rather than finishing.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Card declined"))
        assertFalse(form.isFinishing)
    }
}
