/*
 * Drives one guest from the app's first screen to a finished order that includes a picked-up item,
 * using the shared start helpers for each step. After each tap that opens a screen, next() is cast
 * to the screen expected, so a wrong screen fails at the cast, and idleUntil waits out the loads
 * between steps. Results are read back only through the app's own screens: the cart, the shipping
 * page and the order status. The switches are set before the product search, and both products are
 * in the cart before checkout.
 */
package com.pelvarel.mobileapp.universalapplication.start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.back
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.fill
import com.pelvarel.mobileapp.universalapplication.StartSupport.findCoreProduct
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
import com.pelvarel.mobileapp.universalapplication.StartSupport.openCart
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccount
import com.pelvarel.mobileapp.universalapplication.StartSupport.openMyAccountRow
import com.pelvarel.mobileapp.universalapplication.StartSupport.page
import com.pelvarel.mobileapp.universalapplication.StartSupport.pay
import com.pelvarel.mobileapp.universalapplication.StartSupport.pickUpAt
import com.pelvarel.mobileapp.universalapplication.StartSupport.placeOrder
import com.pelvarel.mobileapp.universalapplication.StartSupport.rowWithText
import com.pelvarel.mobileapp.universalapplication.StartSupport.screenshot
import com.pelvarel.mobileapp.universalapplication.StartSupport.ship
import com.pelvarel.mobileapp.universalapplication.StartSupport.startServer
import com.pelvarel.mobileapp.universalapplication.StartSupport.switchOnTheSecretScreen
import com.pelvarel.mobileapp.universalapplication.StartSupport.text
import com.pelvarel.mobileapp.universalapplication.StartSupport.texts
import com.pelvarel.mobileapp.universalapplication.StartSupport.toLaunchScreen
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform.ShippingFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountPresenter
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersActivity
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersDetailsFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start: with "bopis" and "product core pdp" on the secret screen, a guest
 * adds Stride Runner 2 for pick-up at Herald Square from its Product Core page's store finder,
 * moves it to Union Square from the cart, adds a second product to ship, sees both on the
 * shipping page and finds the picked-up item at Union Square in the order's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PickupFromStartTest {

    @Test
    fun guestPicksUpAtAStoreAndFindsItInTheOrder() {
        // The server is started before any screen launches. Its return value is not kept, because
        // nothing here inspects it.
        startServer()
        val main = asGuest(toLaunchScreen())
        // All three switches are set before the product is searched, so the Product Core page
        // reached next opens with them on.
        switchOnTheSecretScreen(main, R.id.switch_enable_bopis, R.id.switch_enable_product_core_pdp, R.id.switch_enable_order_history)
        val pdp = findCoreProduct(main, "Stride Runner 2")
        // A size is chosen by its row's text, in the list's own format, before the store finder
        // opens.
        rowWithText(pdp.findViewById(R.id.rv_sizes), "09.0").performClick()
        pdp.findViewById<View>(R.id.btn_bopis_find_a_store).performClick()
        // The button label differs by route: "Add to cart" from the product page here, and "Update
        // cart" when the store is changed from the cart below.
        pickUpAt("Herald Square", "Add to cart")
        val cart = openCart(pdp)
        assertEquals("101 West 34th Street", cart.text(R.id.tv_pick_up_store_street_address))

        cart.findViewById<View>(R.id.btn_change_pick_up_store).performClick()
        pickUpAt("Union Square", "Update cart")
        // The cart refreshes after the change, so the test waits for Union Square's address. The
        // assertion repeats the condition so that any failure reports the address actually shown.
        idleUntil { cart.text(R.id.tv_pick_up_store_street_address) == "22 East 14th Street" }
        assertEquals("22 East 14th Street", cart.text(R.id.tv_pick_up_store_street_address))
        screenshot(cart, "cart-pick-up")

        backTo(main)
        val mid = findCoreProduct(main, "Kestrel Street Mid")
        rowWithText(mid.findViewById(R.id.rv_sizes), "09.0").performClick()
        mid.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // The badge counts both items: one to pick up plus this one to ship makes 2.
        idleUntil { mid.text(R.id.cart_text_view) == "2" }
        openCart(mid).findViewById<View>(R.id.btn_checkout).performClick()
        (next() as SignInActivity).findViewById<View>(R.id.btn_checkout_as_guest).performClick()
        val flow = next() as CheckoutFlowActivity
        val shipping = page<ShippingFormFragment>(flow)
        // The two cart items are split on the shipping page: the pick-up list holds exactly one
        // row, for Union Square, and the other count reads "1 items" for Kestrel Street Mid.
        idleUntil { shipping.findViewById<RecyclerView>(R.id.rv_pickup_today).childCount == 1 }
        assertTrue(texts(shipping.findViewById(R.id.rv_pickup_today)).contains("22 East 14th Street"))
        assertEquals("1 items", shipping.findViewById<TextView>(R.id.tv_number_of_s2h_products).text.toString())
        // The guest email given here is the one paired with the order number in the lookup below.
        ship(flow, guestEmail = EMAIL)
        pay(flow, cardNumber = "4111111111111111")
        val number = placeOrder(flow).text(R.id.tv_order_number)

        backTo(main)
        openMyAccount(main)
        val orders = openMyAccountRow(main, MyAccountPresenter.MY_ORDERS) as MyOrdersActivity
        fill(orders, R.id.ffv_order_number to number, R.id.ffv_email_address to EMAIL)
        orders.findViewById<View>(R.id.btn_check_status).performClick()
        // The test waits until contentFrame holds the details fragment before reading its rows.
        idleUntil { orders.supportFragmentManager.findFragmentById(R.id.contentFrame) is MyOrdersDetailsFragment }
        val details = texts(orders.findViewById(R.id.rv_my_orders_details))
        // The product name must be a whole row, while the address may sit inside a longer one. The
        // row list serves as the failure message.
        assertTrue(details.toString(), details.contains("Stride Runner 2") && details.any { it.contains("22 East 14th Street") })
        screenshot(orders, "order-picked-up")
        orders.finish()
        back()
    }

}
