/*
 * Drives the cart and the checkout flow against ShopServer, with JSON built in code. option and
 * entry build cart entries at 90 per unit, cart adds up totals from the quantities, and shipped is
 * appended once a delivery address exists. toReview walks from the cart through the shipping and
 * payment pages of CheckoutFlowActivity to the review page. On the way it replaces GET
 * /carts/current so that later fetches see the shipped cart. Order tests serve a freshly generated
 * RSA public key and check that order bodies carry encrypted card fields. Other tests replace
 * routes part-way through to change what the server holds.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.NY
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.US
import com.pelvarel.mobileapp.universalapplication.screens.cart.ShopServer.Companion.address
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary.OrderSummaryActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform.ShippingFormFragment
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the cart, and checkout through shipping, payment and review to the placed order. */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    /**
     * Puts fields after a fixed set of false flags, so fields must be JSON members without a
     * leading comma.
     */
    private fun option(fields: String) = """{"backOrderable":false,"displayCountDownTimer":false,"launchProduct":false,""" +
        """"mapEnable":false,"preOrder":false,"recaptchaOn":false,"riskified":false,"shipToAndFromStore":false,""" +
        """"shippingRestrictionExists":false,"sizeAvailableInStores":false,$fields}"""

    /**
     * Builds entry n with 90 per unit, so quantity 2 gives "$180.00" and 180.0. The style option
     * carries SKU n, and the size option names the product "Runner n - Men's". In these raw
     * strings a "$" before a digit or before another "$" stays literal, and only ${...} is a
     * template.
     */
    private fun entry(n: Int, quantity: Int) = """{"entryNumber":$n,"quantity":$quantity,"productPriceVariation":false,""" +
        """"shippingRestricted":false,"totalPrice":{"formattedValue":"$${90 * quantity}.00","value":${90 * quantity}.0},""" +
        """"product":{"code":"P$n","availableForPickup":false,"displayCountdownTimer":false,"freeShipping":false,""" +
        """"newProduct":false,"saleProduct":false,"launchProduct":false,"purchasable":true,"recaptchaONValue":false,""" +
        """"riskified":false,"shipToAndFromStore":false,"skuExclusions":false,"baseOptions":[""" +
        """{"variantType":"StyleVariantProduct","selected":${option(""""sku":"SKU$n","variantOptions":[]""")}},""" +
        """{"variantType":"SizeVariantProduct","selected":${option(""""name":"Runner $n - Men's","size":"10.0",""" +
        """"priceData":{"formattedValue":"$90.00","value":90.0}""")}}]}}"""

    /** A cart of [quantities] (one entry each) shipped home, with [extra] fields. */
    private fun cart(vararg quantities: Int, extra: String = "") = """{"guid":"g1","totalUnitCount":${quantities.sum()},""" +
        """"entries":[${quantities.mapIndexed { n, q -> entry(n, q) }.joinToString(",")}],""" +
        """"subTotal":{"currencyIso":"USD","formattedValue":"$${90 * quantities.sum()}.00","value":${90 * quantities.sum()}.0},""" +
        """"totalPriceWithTax":{"currencyIso":"USD","formattedValue":"$97.20","value":97.2},""" +
        """"deliveryModeGroups":{"shipToHomeDeliveryMode":{"code":"standard","entries":[${quantities.indices.joinToString(",")}]}}$extra}"""

    /**
     * Starts with a comma so it can be passed as cart's extra. It adds delivery address s1 for Ann
     * and the free standard delivery mode.
     */
    private val shipped = ""","deliveryAddress":${address("s1", "Ann")},"deliveryMode":{"code":"standard","name":"Standard",""" +
        """"description":"3-5 days","deliveryCost":{"formattedValue":"$0.00","value":0.0}}"""

    /**
     * Base routes: a one-unit cart, no payment methods, no saved addresses or payment details, one
     * country with one region, and one delivery mode. Tests add or replace routes on top of these.
     */
    private fun server() = ShopServer()
        .on("GET /carts/current", cart(1))
        .on("GET /payment/methods", "[]")
        .on("GET /addresses", """{"additionalAddress":[]}""")
        .on("GET /countries", """{"countries":[$US]}""")
        .on("GET /countries/US/regions", """{"regions":[$NY]}""")
        .on("GET /paymentdetails", """{"payments":[]}""")
        .on("GET /deliverymodes", """{"deliveryModes":[{"code":"standard","name":"Standard","description":"3-5 days",""" +
            """"deliveryCost":{"formattedValue":"$0.00","value":0.0}}]}""")

    /**
     * single fails if no fragment of type T exists, or several do, and requireView fails until
     * that fragment's view exists.
     */
    private inline fun <reified T : Fragment> page(flow: FragmentActivity): View =
        flow.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    /**
     * Same typing as in the address tests, but within one checkout page.
     */
    private fun fill(page: View, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> page.findViewById<FormFieldView>(id).setText(text) }

    /**
     * Reads from the row at position 0. The cart tests here hold one entry, which is the row they
     * touch.
     */
    private fun row(cart: Activity, id: Int): View = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)
        .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    /** From the cart through shipping and payment (a typed card, or the saved one) to the review page. */
    private fun toReview(server: ShopServer, typedCard: Boolean = true): CheckoutFlowActivity {
        // The checkout click only records an intent, which is then launched by hand.
        val cart = launch(CartActivity::class.java)
        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val checkout = nextStarted()!!
        assertEquals(CheckoutFlowActivity::class.java.name, checkout.component?.className)
        val flow = launch(CheckoutFlowActivity::class.java, checkout)
        // Waits until the shipping fragment has a view, because page would throw before that.
        idleUntil { flow.supportFragmentManager.fragments.any { it is ShippingFormFragment && it.view != null } }

        val shipping = page<ShippingFormFragment>(flow)
        // No first name is typed, yet the body below is expected to carry Ann.
        fill(shipping, R.id.ffv_postal_address to "1 Main St", R.id.ffv_address_city to "New York",
            R.id.ffv_address_zip to "10001", R.id.ffv_phone_number to "2125551234")
        // Routes set before the click: the shipping POST answers empty, and later cart fetches
        // return the shipped cart, so the next pages see a delivery address.
        server.on("POST /addresses/shipping", "").on("GET /carts/current", cart(1, extra = shipped))
        shipping.findViewById<View>(R.id.btn_continue_shipping_form).performClick()
        val sent = JSONObject(server.await("POST /addresses/shipping")!!).getJSONObject("shippingAddress")
        assertEquals("Ann" to "1 Main St", sent.getString("firstName") to sent.getString("line1"))

        val payment = page<PaymentFormFragment>(flow)
        idleUntil { payment.isShown }
        // A typed card needs its number and expiry. A saved card needs only the security code,
        // which is filled either way.
        if (typedCard) fill(payment, R.id.ffv_card_number to "4111111111111111", R.id.ffv_cc_expiration_date to "12/30")
        fill(payment, R.id.ffv_cc_security_code to "123")
        server.on("POST /set-billing", "")
        payment.findViewById<View>(R.id.btn_continue_payment_form).performClick()
        // The billing body is expected to repeat the shipping street.
        assertEquals("1 Main St", JSONObject(server.await("POST /set-billing")!!).getString("line1"))
        // Returns only once the review page is shown.
        val review = page<ReviewFragment>(flow)
        idleUntil { review.isShown }
        return flow
    }

    @Test
    fun cartIsCheckedOutWithACardAndTheOrderIsConfirmed() {
        val server = server()
        // Generates a 1024-bit RSA pair. pKey sends the public exponent and modulus in hex, joined
        // by a bar.
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val key = keys.public as java.security.interfaces.RSAPublicKey
        server.on("GET /payment/key", """{"pKey":"${key.publicExponent.toString(16)}|${key.modulus.toString(16)}"}""")
            .on("POST /users/orders", """{"order":{"code":"O-77","totalPriceWithTax":{"formattedValue":"$97.20","value":97.2}}}""")
        val flow = toReview(server)
        val review = page<ReviewFragment>(flow)
        assertTrue(review.findViewById<TextView>(R.id.tv_shipping_info_address_line1).text.contains("1 Main St"))

        review.findViewById<View>(R.id.btn_checkout_submit).performClick()
        val order = JSONObject(server.await("POST /users/orders")!!)
        // The order carries the card payment method and the cart guid g1.
        assertEquals("CREDITCARD" to "g1", order.getString("paymentMethod") to order.getString("cartId"))
        // The plain card number must not appear anywhere in the body, while an encrypted number
        // must be present.
        assertFalse(order.toString().contains("4111111111111111"))
        assertTrue(order.getString("encryptedCardNumber").isNotEmpty())
        // The flow finishes and starts OrderSummaryActivity with the order code O-77 from the
        // reply. Launching that intent must succeed.
        idleUntil { flow.isFinishing }
        val summary = nextStarted()!!
        assertEquals(OrderSummaryActivity::class.java.name, summary.component?.className)
        assertEquals("O-77", summary.getParcelableExtra<OrderSummaryWS>("order_summary")?.code)
        assertNotNull(launch(OrderSummaryActivity::class.java, summary))
    }

    @Test
    fun savedDefaultCardIsPaidWithItsIdAndAnEncryptedSecurityCode() {
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val key = keys.public as java.security.interfaces.RSAPublicKey
        // Serves a saved default card with id p1, so toReview runs with typedCard false.
        val server = server().on("GET /payment/key", """{"pKey":"${key.publicExponent.toString(16)}|${key.modulus.toString(16)}"}""")
            .on("GET /paymentdetails", """{"payments":[{"id":"p1","cardNumber":"************1111","expiryMonth":"12",""" +
                """"expiryYear":"2030","defaultPayment":true,"cardType":{"code":"visa"}}]}""")
            .on("POST /users/orders", """{"order":{"code":"O-78"}}""")
        val flow = toReview(server, typedCard = false)
        page<ReviewFragment>(flow).findViewById<View>(R.id.btn_checkout_submit).performClick()
        val order = JSONObject(server.await("POST /users/orders")!!)
        assertEquals("p1", order.getString("paymentId"))
        // A saved card is paid with its id and an encrypted security code, and no encrypted card
        // number.
        assertTrue(order.getString("encryptedSecurityCode").isNotEmpty() && !order.has("encryptedCardNumber"))
    }

    @Test
    fun cartEntryQuantityIsChangedAndTheEntryRemoved() {
        // Entry 0 is the only entry, so the edit and delete routes name it.
        val server = server().on("POST /carts/current/entries", "").on("DELETE /carts/current/entries/0", "")
        val cart = launch(CartActivity::class.java)
        assertEquals("Runner 0", (row(cart, R.id.tv_item_name) as TextView).text.toString())
        // One unit at 90 shows $90.00 on the checkout button.
        assertTrue((cart.findViewById<TextView>(R.id.btn_checkout)).text.contains("$90.00"))

        // The cart route is switched to quantity 2 before the change, so the refresh that follows
        // the edit shows $180.00. Selection index 1 sends quantity 2.
        server.on("GET /carts/current", cart(2))
        (row(cart, R.id.spinner_quantity) as Spinner).setSelection(1)
        val edit = JSONObject(server.await("POST /carts/current/entries")!!)
        assertEquals(0 to 2, edit.getInt("entryNumber") to edit.getInt("quantity"))
        idleUntil { cart.findViewById<TextView>(R.id.btn_checkout).text.contains("$180.00") }
        assertTrue(cart.findViewById<TextView>(R.id.btn_checkout).text.contains("$180.00"))

        // An empty cart is served for the fetch after the delete. Once it arrives, the empty view
        // shows and checkout is hidden.
        server.on("GET /carts/current", """{"guid":"g1","entries":[]}""")
        row(cart, R.id.btn_remove).performClick()
        assertNotNull(server.await("DELETE /carts/current/entries/0"))
        idleUntil { cart.findViewById<View>(R.id.view_empty_cart).isShown }
        assertTrue(cart.findViewById<View>(R.id.view_empty_cart).isShown)
        assertFalse(cart.findViewById<View>(R.id.btn_checkout).isShown)
    }

    @Test
    fun reviewChangesDeliveryModeTakesAPromoCodeAndAGiftCardAndARefusedPaymentReturnsToPayment() {
        // Vouchers and gift cards answer empty, while the order POST fails with a 400 that says
        // Payment declined.
        val server = server().on("POST /vouchers", "").on("POST /add-giftcard", "")
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val key = keys.public as java.security.interfaces.RSAPublicKey
        server.on("GET /payment/key", """{"pKey":"${key.publicExponent.toString(16)}|${key.modulus.toString(16)}"}""")
            .on("POST /users/orders", ShopServer.error("Payment declined", 12001), 400)
        // A second, paid delivery mode, express, is listed after standard.
        server.on("GET /deliverymodes", """{"deliveryModes":[{"code":"standard","name":"Standard","description":"3-5 days",""" +
            """"deliveryCost":{"formattedValue":"$0.00","value":0.0}},{"code":"express","name":"Express","description":"1 day",""" +
            """"deliveryCost":{"formattedValue":"$15.00","value":15.0}}]}""").on("PUT /deliverymode", "")
        val flow = toReview(server)
        val review = page<ReviewFragment>(flow)
        // Index 1 is express, the second mode served.
        review.findViewById<Spinner>(R.id.spinner_delivery_modes).setSelection(1)
        assertEquals("express", JSONObject(server.await("PUT /deliverymode")!!).getString("deliveryModeId"))

        // The cart now carries the coupon and a -$9.00 discount, which the review page shows after
        // it fetches again.
        server.on("GET /carts/current", cart(1, extra = shipped + ""","appliedCoupons":[{"code":"SAVE10"}],""" +
            """"totalDiscounts":{"formattedValue":"-$9.00","value":-9.0}"""))
        fill(review, R.id.ff_promo_card_code to "SAVE10")
        review.findViewById<View>(R.id.btn_promo_code_apply).performClick()
        assertEquals("SAVE10", JSONObject(server.await("POST /vouchers")!!).getString("voucherId"))
        idleUntil { review.findViewById<TextView>(R.id.tv_promo_card_code).text == "SAVE10" }
        assertEquals("-$9.00", review.findViewById<TextView>(R.id.tv_product_discounts_value).text.toString())

        // A gift card number in the wrong form is not sent; a good one is applied to the total.
        fill(review, R.id.ff_gift_card_code to "1234", R.id.ff_gift_card_pin to "1234")
        // "1234" is not in the form the page accepts, so no gift card request is sent.
        review.findViewById<View>(R.id.btn_gift_code_apply).performClick()
        assertEquals(null, server.sent("POST /add-giftcard"))
        // The cart now holds two gift cards, and the review page joins their deducted amounts with
        // ", " in cart order.
        server.on("GET /carts/current", cart(1, extra = shipped + ""","gfPaymentInfo":[{"svcNumber":"1234-5678-9012-3456",""" +
            """"formattedDeducedAmount":"-$20.00"},{"svcNumber":"6543-2109-8765-4321","formattedDeducedAmount":"-$5.00"}]"""))
        // Only the number is retyped. The pin "1234" stays from the earlier fill, and the check
        // below tests only that the sent pin starts with it.
        fill(review, R.id.ff_gift_card_code to "1234-5678-9012-3456")
        review.findViewById<View>(R.id.btn_gift_code_apply).performClick()
        val giftCard = JSONObject(server.await("POST /add-giftcard")!!)
        assertEquals("1234-5678-9012-3456", giftCard.getString("giftCardNumber"))
        assertTrue(giftCard.getString("giftCardPin").startsWith("1234"))
        idleUntil { review.findViewById<TextView>(R.id.tv_product_gift_cards_value).text == "-$20.00, -$5.00" }
        assertEquals("-$20.00, -$5.00", review.findViewById<TextView>(R.id.tv_product_gift_cards_value).text.toString())

        // After a refused removal of one card, the other card's row removes that other card.
        server.on("DELETE /remove-giftcard", ShopServer.error("Not removed"), 400)
        // Searches only the rows the list has attached, picks the one whose number contains last4,
        // and clicks its remove button.
        fun removeCard(last4: String) = review.findViewById<RecyclerView>(R.id.rv_giftcard).children
            .first { it.findViewById<TextView>(R.id.tv_gift_number).text.contains(last4) }.findViewById<View>(R.id.btn_gift_remove).performClick()
        // This removal gets the refused 400 reply.
        removeCard("3456")
        assertTrue(server.await("DELETE /remove-giftcard")!!.contains("1234-5678-9012-3456"))
        removeCard("4321")
        // Polls sent until the recorded body names the second card, since sent does not wait.
        idleUntil { server.sent("DELETE /remove-giftcard")!!.contains("6543-2109-8765-4321") }
        assertTrue(server.sent("DELETE /remove-giftcard")!!.contains("6543-2109-8765-4321"))

        // The refused order moves the pager back to item 1, shows the server's message in a
        // dialog, and keeps the flow open.
        review.findViewById<View>(R.id.btn_checkout_submit).performClick()
        server.await("POST /users/orders")
        val pager = flow.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.checkout_flow_view_pager)
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Payment declined"))
        assertFalse(flow.isFinishing)
    }

    @Test
    fun guestIsAskedToSignInAndACartThatCannotBeLoadedShowsWhy() {
        // A guest server. Checkout then opens SignInActivity with shouldDisplayGuestLogin set.
        val server = ShopServer(signedIn = false).on("GET /carts/current", cart(1)).on("GET /payment/methods", "[]")
        val cart = launch(CartActivity::class.java)
        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val signIn = nextStarted()!!
        assertEquals(com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity::class.java.name, signIn.component?.className)
        assertTrue(signIn.getBooleanExtra("shouldDisplayGuestLogin", false))

        // A cart request that fails with 400 shows the error card with the server's message, and
        // checkout is hidden.
        server.on("GET /carts/current", ShopServer.error("Cart unavailable"), 400)
        val failed = launch(CartActivity::class.java)
        val error = failed.findViewById<View>(R.id.info_card_error)
        assertTrue(error.isShown)
        assertTrue(error.findViewById<TextView>(R.id.tv_system_error_info).text.startsWith("Cart unavailable"))
        assertFalse(failed.findViewById<View>(R.id.btn_checkout).isShown)
    }

    @Test
    fun expressPaymentsGoNoFurtherThanTheirServices() {
        // PayPal hands the payment to its own service (not here); Google Pay is never ready here.
        val methods = """[{"type":"PAYPAL","key":"sandbox_key"},{"type":"paywithgoogle","brands":["VISA"]}]"""
        // Serves a PayPal and a Google Pay method, with the Google Pay preference on.
        val server = server().on("GET /payment/methods", methods)
        com.pelvarel.mobileapp.core.storage.PrefManager.setBooleanPreference(
            com.pelvarel.mobileapp.universalapplication.JobTestSupport.app, "enable_google_pay", true)
        // The first launch only has to make the methods request. The buttons are checked on a
        // second launch.
        val first = launch(CartActivity::class.java)
        idleUntil { server.requests.any { it.path!!.startsWith("/api/payment/methods") } }
        first.finish()
        val cart = launch(CartActivity::class.java)
        assertTrue(cart.findViewById<View>(R.id.btn_checkout_paypal).isShown)
        assertFalse(cart.findViewById<View>(R.id.btn_checkout_google_pay).isShown)
    }

    @Test
    fun signedInUserShipsToTheDefaultSavedAddress() {
        // a1 is the default shipping address. Choosing it is answered by PUT /addresses/shipping.
        val server = server().on("PUT /addresses/shipping", "")
            .on("GET /addresses", """{"additionalAddress":[${address("a1", "Ann")},${address("a2", "Bob")}],""" +
                """"defaultShippingAddress":{"id":"a1"}}""")
        launch(CartActivity::class.java).findViewById<View>(R.id.btn_checkout).performClick()
        val flow = launch(CheckoutFlowActivity::class.java, nextStarted()!!)
        // With saved addresses, the flow starts ReviewActivity for a result, and the test launches
        // that intent by hand.
        idleUntil { org.robolectric.Shadows.shadowOf(flow).peekNextStartedActivityForResult() != null }
        val pick = org.robolectric.Shadows.shadowOf(flow).nextStartedActivityForResult
        assertEquals(com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewActivity::class.java.name,
            pick.intent.component?.className)

        val addresses = launch(com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewActivity::class.java, pick.intent)
        // Continuing sends the default address id a1.
        addresses.findViewById<View>(R.id.button_continue_shipping_method).performClick()
        assertEquals("a1", JSONObject(server.await("PUT /addresses/shipping")!!).getString("addressId"))
        idleUntil { addresses.isFinishing }
        // Returns the result by hand, after which the flow moves to pager item 1.
        org.robolectric.Shadows.shadowOf(flow).receiveResult(pick.intent, Activity.RESULT_OK, null)
        idleUntil { flow.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.checkout_flow_view_pager).currentItem == 1 }
        assertEquals(1, flow.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.checkout_flow_view_pager).currentItem)
    }
}
