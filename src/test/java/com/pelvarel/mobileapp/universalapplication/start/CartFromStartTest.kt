/*
 * Drives the shop app end to end under Robolectric, from its launch screen against a shop server
 * that each test starts first, and asserts on the views each screen draws. The long test is one
 * story in steps: each private step takes the MainActivity it is handed, leaves the app where the
 * next step expects it, and passes on the order numbers it produced so that the last step can find
 * both orders in My Orders. Asynchronous screens are awaited with idleUntil before their views are
 * read, and prices are checked as the formatted strings the views show.
 */
package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.addCard
import com.pelvarel.mobileapp.universalapplication.StartSupport.addToCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.alert
import com.pelvarel.mobileapp.universalapplication.StartSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.checkOut
import com.pelvarel.mobileapp.universalapplication.StartSupport.findProduct
import com.pelvarel.mobileapp.universalapplication.StartSupport.newUser
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.page
import com.pelvarel.mobileapp.universalapplication.StartSupport.pay
import com.pelvarel.mobileapp.universalapplication.StartSupport.placeOrder
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.ship
import com.pelvarel.mobileapp.universalapplication.StartSupport.signIn
import com.pelvarel.mobileapp.universalapplication.StartSupport.signOut
import com.pelvarel.mobileapp.universalapplication.StartSupport.signUp
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.texts
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersActivity
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersDetailsFragment
import com.pelvarel.mobileapp.universalapplication.screens.payment.PaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The cart side of the shop's server from the app's start: a guest finds two products, adds them
 * to the cart on their product page, changes and removes entries, is refused an unknown promo code
 * and takes a good one, pays with a typed card and sees the order number, then looks the order up
 * by number and e-mail; the same shopper signs up, saves a card in My Account, pays with it and
 * finds both orders in My Orders, with their details. A guest who signs in at checkout finds the
 * account's cart and the guest's entry together.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CartFromStartTest {

    @Test
    fun guestAndSignedInUserCheckOutAndFindTheirOrders() {
        // The server has to be running before the launch screen opens, because every screen after
        // it loads its data from that server.
        startServer()
        val guest = asGuest(toLaunchScreen())
        val guestOrder = guestFillsTheCartAndPaysWithATypedCard(guest)
        guestLooksTheOrderUp(guest, guestOrder)
        // Signing up reuses the guest's MainActivity, and the step returns the MainActivity shown
        // after sign-in, which is the one the later steps use.
        val main = signsUpAndSavesACard(guest)
        val userOrder = signedInUserPaysWithTheSavedCard(main)
        // The user's order is listed first because My Orders shows the newest order first.
        myOrdersListsBothWithTheirDetails(main, userOrder, guestOrder)
    }

    /** The account (made on the launch screen) holds one product; signed out, a guest adds another and signs in at checkout. */
    @Test
    fun signingInAtCheckoutMergesTheGuestsCart() {
        startServer()
        val main = newUser()
        // This first product goes into the account's cart while the account is signed in, so that
        // signing in again later has a saved cart to merge the guest's tee into.
        addToCart(findProduct(main, "court"), "09.0", 1)
        backTo(main)
        signOut(main)
        val tee = findProduct(main, "logo tee")
        addToCart(tee, "L", 1)
        // A signed-out cart's checkout leads to the sign-in screen, which is the point where the
        // two carts are joined.
        openCart(tee).findViewById<View>(R.id.btn_checkout).performClick()
        val signIn = signIn(next() as SignInActivity)
        assertEquals(app.getString(R.string.sign_in_alert_cart_merged), alertMessage())
        screenshot(signIn, "cart-merged")
        // The positive button closes the merge notice, and idle() lets the checkout flow start
        // before next() picks it up.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val flow = next() as CheckoutFlowActivity
        ship(flow)
        pay(flow, cardNumber = "4111111111111111")
        val both = listOf("Stride Court Low", "Kestrel Logo Tee")
        // The review page has to list the account's product and the guest's product together,
        // which shows the two carts were merged.
        assertTrue(texts(page<ReviewFragment>(flow)).containsAll(both))
        val summary = placeOrder(flow)
        assertTrue(texts(summary.findViewById(R.id.recycler_view_product_entries)).containsAll(both))
    }

    /** Two products in, two of the first, the second removed, promo codes, a typed card; the order number. */
    private fun guestFillsTheCartAndPaysWithATypedCard(main: MainActivity): String {
        // The runner costs $120.00, and the glide is added twice at $55.00 each, which explains
        // the $230.00 total asserted below.
        addToCart(findProduct(main, "runner"), "10.0", 1)
        backTo(main)
        val glide = findProduct(main, "glide")
        addToCart(glide, "09.0", 2)
        val cart = openCart(glide)
        assertEquals(listOf("Stride Runner 2", "Vela Glide"), names(cart))
        assertTrue(checkoutText(cart).contains("$230.00"))
        (row(cart, 0, R.id.spinner_quantity) as Spinner).setSelection(1)
        // Totals are recalculated asynchronously, so the test waits for the checkout button's text
        // to change before it asserts.
        idleUntil { checkoutText(cart).contains("$350.00") }
        assertTrue(checkoutText(cart).contains("$350.00"))
        // Removing the glide row leaves 2 × $120 = $240.00.
        row(cart, 1, R.id.btn_remove).performClick()
        idleUntil { names(cart) == listOf("Stride Runner 2") }
        assertEquals(listOf("Stride Runner 2"), names(cart))
        assertTrue(checkoutText(cart).contains("$240.00"))
        screenshot(cart, "guest-cart")

        // Checkout as a guest: shipping with the e-mail, a typed card, then review.
        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val signIn = next() as SignInActivity
        signIn.findViewById<View>(R.id.btn_checkout_as_guest).performClick()
        val flow = next() as CheckoutFlowActivity
        ship(flow, guestEmail = EMAIL)
        pay(flow, cardNumber = "4111111111111111")
        val review = page<ReviewFragment>(flow)

        // An unknown promo code is refused; a good one takes 10% off.
        review.findViewById<FormFieldView>(R.id.ff_promo_card_code).setText("NOSUCHCODE")
        review.findViewById<View>(R.id.btn_promo_code_apply).performClick()
        // The refusal comes back from the server as an alert, so the test waits for it, and the
        // alert is dismissed before the next code is typed.
        idleUntil { alertMessage() != null }
        assertTrue(alertMessage()!!.startsWith("The promo code NOSUCHCODE is not valid."))
        screenshot(flow, "promo-code-refused")
        alert()!!.dismiss()
        review.findViewById<FormFieldView>(R.id.ff_promo_card_code).setText("SAVE10")
        review.findViewById<View>(R.id.btn_promo_code_apply).performClick()
        idleUntil { review.findViewById<TextView>(R.id.tv_promo_card_code).text.toString() == "SAVE10" }
        // SAVE10 takes 10% of the $240.00 subtotal, which is -$24.00 and leaves $216.00. The total
        // of $233.28 is $17.28 more than that, added by the review page's other lines.
        assertEquals("-$24.00", review.findViewById<TextView>(R.id.tv_product_discounts_value).text.toString())
        assertEquals("$233.28", review.findViewById<TextView>(R.id.tv_product_total_value).text.toString())
        screenshot(flow, "promo-code-applied")

        val summary = placeOrder(flow)
        // The summary shows only the last four digits of the typed card.
        assertTrue(summary.findViewById<TextView>(R.id.tv_payment_information_card_number_or_email).text.endsWith("1111"))
        val number = summary.findViewById<TextView>(R.id.tv_order_number).text.toString()
        // The order number must be exactly eight digits; it is passed as the message so that a
        // failed match prints it.
        assertTrue(number, number.matches(Regex("\\d{8}")))
        return number
    }

    /** My Orders' lookup by number and e-mail, once with a wrong e-mail. */
    private fun guestLooksTheOrderUp(main: MainActivity, number: String) {
        backTo(main)
        // Order history is switched on before My Orders is opened, because the lookup depends on
        // that switch.
        switchOnTheSecretScreen(main, R.id.switch_enable_order_history)
        val orders = openMyOrders(main)
        // A number that exists with a different e-mail is refused; the lookup needs both the
        // number and the e-mail to match.
        lookUp(orders, number, "someone@example.com")
        idleUntil { alertMessage() != null }
        assertTrue(alertMessage()!!.startsWith("We could not find an order with that number and email address."))
        screenshot(orders, "order-lookup-refused")
        alert()!!.dismiss()
        lookUp(orders, number, EMAIL)
        // A matching lookup replaces the form in contentFrame with the details fragment.
        idleUntil { orders.supportFragmentManager.findFragmentById(R.id.contentFrame) is MyOrdersDetailsFragment }
        assertEquals("Order $number · Total $233.28", orders.findViewById<TextView>(R.id.tv_order_number_and_total).text.toString())
        screenshot(orders, "order-looked-up")
        orders.finish()
        back()
    }

    /** My Account's "Create account", activated and signed in; a card saved in My Account's payments (the first is the default). */
    private fun signsUpAndSavesACard(guest: MainActivity): MainActivity {
        openMyAccount(guest)
        // signUp creates and activates the account; the activity that signIn returns is the
        // MainActivity every later step uses.
        val main = signIn(signUp(openMyAccountRow(guest, MyAccountPresenter.CREATE_ACCOUNT) as CreateAccountActivity)) as MainActivity
        openMyAccount(main)
        val cards = openMyAccountRow(main, MyAccountPresenter.MANAGE_PAYMENT) as PaymentActivity
        // A second card, 4242, is saved with default set to false.
        addCard(cards, "4242424242424242", "12/30", "123", default = false)
        cards.finish()
        back()
        return main
    }

    /**
     * Buys the court shoe with the card saved in My Account. Passing null as cardNumber means no
     * card is typed, so the summary's last four digits, 4242, show the saved card was charged.
     */
    private fun signedInUserPaysWithTheSavedCard(main: MainActivity): String {
        val pdp = findProduct(main, "court")
        addToCart(pdp, "09.0", 1)
        val summary = checkOut(openCart(pdp), cardNumber = null)
        assertTrue(summary.findViewById<TextView>(R.id.tv_payment_information_card_number_or_email).text.endsWith("4242"))
        return summary.findViewById<TextView>(R.id.tv_order_number).text.toString()
    }

    /** Newest first; the guest order (placed with the account's e-mail) opens with its details. */
    private fun myOrdersListsBothWithTheirDetails(main: MainActivity, userOrder: String, guestOrder: String) {
        backTo(main)
        val orders = openMyOrders(main)
        // childCount counts only the rows that are laid out, so the test waits until both orders
        // are on screen.
        idleUntil { orders.findViewById<RecyclerView>(R.id.rv_my_orders).childCount == 2 }
        val list = orders.findViewById<RecyclerView>(R.id.rv_my_orders)
        // The $75.59 user order is listed above the $233.28 guest order. The guest order was
        // placed with the same e-mail, so it is linked to the account.
        assertEquals(listOf("Order $userOrder · $75.59", "Order $guestOrder · $233.28"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_order_number).text.toString() })
        screenshot(orders, "order-history")
        // Child 1 is the older guest order; its details still carry the promo discount.
        list.getChildAt(1).findViewById<View>(R.id.btn_order_details).performClick()
        idleUntil { orders.supportFragmentManager.findFragmentById(R.id.contentFrame) is MyOrdersDetailsFragment }
        assertEquals("Order $guestOrder · Total $233.28", orders.findViewById<TextView>(R.id.tv_order_number_and_total).text.toString())
        assertEquals("-$24.00", orders.findViewById<TextView>(R.id.tv_product_discounts_value).text.toString())
        screenshot(orders, "order-details")
    }

    /**
     * Reads only the rows that are laid out, in screen order, which is enough for the short carts
     * used here.
     */
    private fun names(cart: Activity): List<String> = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_name).text.toString() }
    }

    /**
     * The cart total is read from the checkout button's own label rather than from a separate
     * total field.
     */
    private fun checkoutText(cart: Activity) = cart.findViewById<TextView>(R.id.btn_checkout).text.toString()

    /**
     * The !! throws if the row at that position is not bound, which is why callers wait for the
     * list to settle before reading rows.
     */
    private fun row(cart: Activity, position: Int, id: Int): View = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /** My Account's "My orders" row. */
    private fun openMyOrders(main: MainActivity): MyOrdersActivity {
        openMyAccount(main)
        return openMyAccountRow(main, MyAccountPresenter.MY_ORDERS) as MyOrdersActivity
    }

    /**
     * Fills both lookup fields and presses check status; callers wait for either an alert or the
     * details fragment.
     */
    private fun lookUp(orders: MyOrdersActivity, number: String, email: String) {
        orders.findViewById<FormFieldView>(R.id.ffv_order_number).setText(number)
        orders.findViewById<FormFieldView>(R.id.ffv_email_address).setText(email)
        // The star in the hint marks the order number as a required field.
        assertEquals("Order number *", orders.findViewById<FormFieldView>(R.id.ffv_order_number).getHint())
        orders.findViewById<View>(R.id.btn_check_status).performClick()
    }
}
