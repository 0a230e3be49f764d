package com.pelvarel.mobileapp.universalapplication.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.server.Account
import com.pelvarel.mobileapp.server.Card
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.alert
import com.pelvarel.mobileapp.universalapplication.StartSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.open
import com.pelvarel.mobileapp.universalapplication.StartSupport.openCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.page
import com.pelvarel.mobileapp.universalapplication.StartSupport.pay
import com.pelvarel.mobileapp.universalapplication.StartSupport.placeOrder
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.ship
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersActivity
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersDetailsFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The cart side of the shop's server from the app's start: a guest fills a cart, changes and
 * removes entries, is refused an unknown promo code and takes a good one, pays with a typed card and
 * sees the order number, then looks the order up by number and e-mail; a signed-in user pays with a
 * saved card and finds both orders in My Orders, with their details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CartFromStartTest {

    private lateinit var server: ShopServer

    @Test
    fun guestAndSignedInUserCheckOutAndFindTheirOrders() {
        server = startServer()
        untilMerged(server)
        val main = asGuest(toLaunchScreen())
        val guestOrder = guestFillsTheCartAndPaysWithATypedCard(main)
        guestLooksTheOrderUp(main, guestOrder)
        signIn(server)
        val userOrder = signedInUserPaysWithTheSavedCard(main)
        myOrdersListsBothWithTheirDetails(main, userOrder, guestOrder)
    }

    /** Two products in, two of the first, the second removed, promo codes, a typed card; the order number. */
    private fun guestFillsTheCartAndPaysWithATypedCard(main: MainActivity): String {
        addToCart(main, "10001", "10.0", 1)
        val cart = openCart(addToCart(main, "10003", "09.0", 2))
        assertEquals(listOf("Stride Runner 2", "Vela Glide"), names(cart))
        assertTrue(checkoutText(cart).contains("$230.00"))
        (row(cart, 0, R.id.spinner_quantity) as Spinner).setSelection(1)
        idleUntil { checkoutText(cart).contains("$350.00") }
        assertTrue(checkoutText(cart).contains("$350.00"))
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
        idleUntil { alertMessage() != null }
        assertTrue(alertMessage()!!.startsWith("The promo code NOSUCHCODE is not valid."))
        screenshot(flow, "promo-code-refused")
        alert()!!.dismiss()
        review.findViewById<FormFieldView>(R.id.ff_promo_card_code).setText("SAVE10")
        review.findViewById<View>(R.id.btn_promo_code_apply).performClick()
        idleUntil { review.findViewById<TextView>(R.id.tv_promo_card_code).text.toString() == "SAVE10" }
        assertEquals("-$24.00", review.findViewById<TextView>(R.id.tv_product_discounts_value).text.toString())
        assertEquals("$233.28", review.findViewById<TextView>(R.id.tv_product_total_value).text.toString())
        screenshot(flow, "promo-code-applied")

        val summary = placeOrder(flow)
        assertTrue(summary.findViewById<TextView>(R.id.tv_payment_information_card_number_or_email).text.endsWith("1111"))
        val number = summary.findViewById<TextView>(R.id.tv_order_number).text.toString()
        assertTrue(number, number.matches(Regex("\\d{8}")))
        return number
    }

    /** My Orders' lookup by number and e-mail, once with a wrong e-mail. */
    private fun guestLooksTheOrderUp(main: MainActivity, number: String) {
        backTo(main)
        switchOnTheSecretScreen(main, R.id.switch_enable_order_history)
        val orders = openMyOrders(main)
        lookUp(orders, number, "someone@example.com")
        idleUntil { alertMessage() != null }
        assertTrue(alertMessage()!!.startsWith("We could not find an order with that number and email address."))
        screenshot(orders, "order-lookup-refused")
        alert()!!.dismiss()
        lookUp(orders, number, EMAIL)
        idleUntil { orders.supportFragmentManager.findFragmentById(R.id.contentFrame) is MyOrdersDetailsFragment }
        assertEquals("Order $number · Total $233.28", orders.findViewById<TextView>(R.id.tv_order_number_and_total).text.toString())
        screenshot(orders, "order-looked-up")
        orders.finish()
        back()
    }

    private fun signedInUserPaysWithTheSavedCard(main: MainActivity): String {
        backTo(main)
        val cart = openCart(addToCart(main, "10002", "09.0", 1))
        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val flow = next() as CheckoutFlowActivity
        ship(flow)
        pay(flow, cardNumber = null)
        val summary = placeOrder(flow)
        assertTrue(summary.findViewById<TextView>(R.id.tv_payment_information_card_number_or_email).text.endsWith("4242"))
        return summary.findViewById<TextView>(R.id.tv_order_number).text.toString()
    }

    /** Newest first; the guest order (placed with the account's e-mail) opens with its details. */
    private fun myOrdersListsBothWithTheirDetails(main: MainActivity, userOrder: String, guestOrder: String) {
        backTo(main)
        val orders = openMyOrders(main)
        idleUntil { orders.findViewById<RecyclerView>(R.id.rv_my_orders).childCount == 2 }
        val list = orders.findViewById<RecyclerView>(R.id.rv_my_orders)
        assertEquals(listOf("Order $userOrder · $75.59", "Order $guestOrder · $233.28"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_order_number).text.toString() })
        screenshot(orders, "order-history")
        list.getChildAt(1).findViewById<View>(R.id.btn_order_details).performClick()
        idleUntil { orders.supportFragmentManager.findFragmentById(R.id.contentFrame) is MyOrdersDetailsFragment }
        assertEquals("Order $guestOrder · Total $233.28", orders.findViewById<TextView>(R.id.tv_order_number_and_total).text.toString())
        assertEquals("-$24.00", orders.findViewById<TextView>(R.id.tv_product_discounts_value).text.toString())
        screenshot(orders, "order-details")
    }

    /**
     * What the catalogue and account sides answer, until their work is merged here: the product
     * page (from the catalogue's products), a session (that a change asks for first) and a
     * signed-in account's saved cards.
     */
    private fun untilMerged(server: ShopServer) {
        server.route("GET", "/api/session") { _ -> server.ok(mapOf("data" to mapOf("csrfToken" to "csrf", "user" to emptyMap<String, Any>()))) }
        server.route("GET", "/api/products/pdp/{sku}") { call ->
            val product = server.catalogue.product(call.param("sku")) ?: return@route server.error(404, "No such product")
            val price = mapOf("value" to product.currentPrice, "formattedValue" to "$%.2f".format(product.currentPrice))
            server.ok(mapOf("name" to product.name, "images" to emptyList<Any>(),
                "variantAttributes" to listOf(mapOf("code" to product.sku, "sku" to product.sku, "price" to price)),
                "sellableUnits" to product.sizes.map { (size, stock) ->
                    mapOf("code" to "${product.sku}-$size", "barCode" to "00${product.sku}", "isBackOrderable" to false,
                        "isPreOrder" to false, "singleStoreInventory" to false, "sizeAvailableInStores" to false,
                        "isOutOfStock" to (stock == 0), "price" to price, "attributes" to listOf(
                            mapOf("type" to "style", "id" to product.sku), mapOf("type" to "size", "id" to "${product.sku}-$size", "value" to size)))
                }))
        }
        server.route("GET", "/api/users/paymentdetails") { call ->
            server.ok(mapOf("payments" to call.account?.cards.orEmpty().map {
                mapOf("id" to it.id, "cardNumber" to "************${it.lastFour}", "cardType" to mapOf("code" to it.type, "name" to "Visa"),
                    "expiryMonth" to it.expiryMonth, "expiryYear" to it.expiryYear, "defaultPayment" to it.isDefault)
            }))
        }
    }

    /** The signed-in state a sign-in leaves: the account's token in the app and its user in Realm. */
    private fun signIn(server: ShopServer) {
        val account = Account("C100", EMAIL, "Secret123!").apply {
            firstName = "Ann"
            lastName = "Lee"
            cards += Card("card-1", "visa", "4242", "12", "2030").apply { isDefault = true }
        }
        val token = server.accounts.signIn(account)
        WebServiceSharedPrefManager(app).setAuthToken(OAuthWS(token, "refresh", "bearer", null, "standard", null, true, null))
        Realm.getDefaultInstance().executeTransaction {
            it.insertOrUpdate(UserDB(firstName = "Ann", lastName = "Lee", emailAddress = EMAIL, customerID = "C100"))
        }
    }

    /**
     * The product page of [sku] (as a search result opens it), [size] chosen and added to the cart;
     * the toolbar's cart then counts [count] items.
     */
    private fun addToCart(from: Activity, sku: String, size: String, count: Int): PDPActivity {
        val pdp = open(Intent(from, PDPActivity::class.java)
            .putExtra("PDP_MODEL_KEY", PDPModel.PDPModelBuilder(sku).build())) as PDPActivity
        val sizes = pdp.findViewById<RecyclerView>(R.id.rv_product_size_list)
        idleUntil { sizes.adapter?.itemCount ?: 0 > 0 }
        val position = server.catalogue.product(sku)!!.sizes.keys.indexOf(size)
        sizes.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        pdp.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idleUntil { pdp.findViewById<TextView>(R.id.cart_text_view).text.toString() == "$count" }
        assertEquals("$count", pdp.findViewById<TextView>(R.id.cart_text_view).text.toString())
        screenshot(pdp, "added-$sku")
        return pdp
    }

    private fun names(cart: Activity): List<String> = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_name).text.toString() }
    }

    private fun checkoutText(cart: Activity) = cart.findViewById<TextView>(R.id.btn_checkout).text.toString()

    private fun row(cart: Activity, position: Int, id: Int): View = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /** My Account's "My orders" row. */
    private fun openMyOrders(main: MainActivity): MyOrdersActivity {
        openMyAccount(main)
        return openMyAccountRow(main, MyAccountPresenter.MY_ORDERS) as MyOrdersActivity
    }

    private fun lookUp(orders: MyOrdersActivity, number: String, email: String) {
        orders.findViewById<FormFieldView>(R.id.ffv_order_number).setText(number)
        orders.findViewById<FormFieldView>(R.id.ffv_email_address).setText(email)
        orders.findViewById<View>(R.id.btn_check_status).performClick()
    }

}
