package com.pelvarel.mobileapp.universalapplication.start

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.StartSupport.EMAIL
import com.pelvarel.mobileapp.universalapplication.StartSupport.asGuest
import com.pelvarel.mobileapp.universalapplication.StartSupport.backTo
import com.pelvarel.mobileapp.universalapplication.StartSupport.findCoreProduct
import com.pelvarel.mobileapp.universalapplication.StartSupport.next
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
import com.pelvarel.mobileapp.universalapplication.screens.cartcore.CartCoreActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform.ShippingFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start: with "enable cart core" and "enable product core pdp" on the
 * secret screen, a guest adds two products on their Product Core pages (the toolbar counts them),
 * the Cart Core screen lists them with the server's prices and total, a quantity change and a
 * removal show the new total, and checkout from that screen ends in an order number. With
 * "bopis" on too, an item added for pick-up from its page's "Find a store" shows its store there.
 * The shipping page counts the changed cart, and with "stores core" on the pick-up item
 * comes from the Stores Core list's "Add to cart" and is checked out, listed under its store.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CartCoreFromStartTest {

    @Test
    fun guestFillsTheCartCoreCartAndChecksOut() {
        startServer()
        val main = asGuest(toLaunchScreen())
        switchOnTheSecretScreen(main, R.id.switch_enable_cart_core, R.id.switch_enable_product_core_pdp, R.id.switch_enable_bopis,
            R.id.switch_enable_stores_core)
        addToCart(findCoreProduct(main, "Kestrel Trail Pro"), "10.0", 1)
        backTo(main)
        val pdp = findCoreProduct(main, "Kestrel Street Mid")
        addToCart(pdp, "09.0", 2)

        pdp.findViewById<View>(R.id.badge_view).performClick()
        val cart = next() as CartCoreActivity
        idleUntil { names(cart).size == 2 }
        assertEquals(listOf("Kestrel Trail Pro", "Kestrel Street Mid"), names(cart))
        assertEquals(listOf("$150.00", "$65.00"), prices(cart))
        assertTrue(cart.text(R.id.btn_checkout), cart.text(R.id.btn_checkout).contains("$232.20"))
        screenshot(cart, "cart-core")

        // Two of the first: 365.00 and tax; the second removed: 300.00 and tax.
        (row(cart, 0).findViewById<Spinner>(R.id.spinner_quantity)).setSelection(1)
        idleUntil { cart.text(R.id.btn_checkout).contains("$394.20") }
        assertTrue(cart.text(R.id.btn_checkout), cart.text(R.id.btn_checkout).contains("$394.20"))
        row(cart, 1).findViewById<View>(R.id.btn_remove).performClick()
        idleUntil { names(cart).size == 1 }
        assertEquals(listOf("Kestrel Trail Pro"), names(cart))
        assertTrue(cart.text(R.id.btn_checkout), cart.text(R.id.btn_checkout).contains("$324.00"))
        screenshot(cart, "cart-core-changed")

        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val signIn = next() as SignInActivity
        signIn.findViewById<View>(R.id.btn_checkout_as_guest).performClick()
        val flow = next() as CheckoutFlowActivity
        // The shipping page counts the cart as the server holds it after the Cart Core changes.
        assertEquals("2 items", page<ShippingFormFragment>(flow).findViewById<TextView>(R.id.tv_number_of_s2h_products).text.toString())
        ship(flow, guestEmail = EMAIL)
        pay(flow, cardNumber = "4111111111111111")
        val number = placeOrder(flow).text(R.id.tv_order_number)
        assertTrue(number, number.matches(Regex("\\d{8}")))

        backTo(main)
        val runner = findCoreProduct(main, "Stride Runner 2")
        rowWithText(runner.findViewById(R.id.rv_sizes), "09.0").performClick()
        runner.findViewById<View>(R.id.btn_bopis_find_a_store).performClick()
        // The Stores Core list titles each store with its place in the list.
        pickUpAt("Herald Square (1)", "Add to cart")
        runner.findViewById<View>(R.id.badge_view).performClick()
        val pickup = next() as CartCoreActivity
        idleUntil { names(pickup).size == 1 }
        assertEquals("Herald Square", row(pickup, 0).findViewById<TextView>(R.id.tv_pick_up_store_street_address).text.toString())
        screenshot(pickup, "cart-core-pickup")

        pickup.findViewById<View>(R.id.btn_checkout).performClick()
        (next() as SignInActivity).findViewById<View>(R.id.btn_checkout_as_guest).performClick()
        val pickupFlow = next() as CheckoutFlowActivity
        val shipping = page<ShippingFormFragment>(pickupFlow)
        idleUntil { shipping.findViewById<RecyclerView>(R.id.rv_pickup_today).childCount == 1 }
        assertTrue(texts(shipping.findViewById(R.id.rv_pickup_today)).contains("101 West 34th Street"))
        ship(pickupFlow, guestEmail = EMAIL)
        pay(pickupFlow, cardNumber = "4111111111111111")
        val pickupNumber = placeOrder(pickupFlow).text(R.id.tv_order_number)
        assertTrue(pickupNumber, pickupNumber.matches(Regex("\\d{8}")))
    }

    /** Picks [size] and adds it to the cart; the toolbar's cart then counts [count] items. */
    private fun addToCart(pdp: ProductCorePDPActivity, size: String, count: Int) {
        rowWithText(pdp.findViewById(R.id.rv_sizes), size).performClick()
        pdp.findViewById<View>(R.id.btn_add_to_cart).performClick()
        idleUntil { pdp.text(R.id.cart_text_view) == "$count" }
        assertEquals("$count", pdp.text(R.id.cart_text_view))
        screenshot(pdp, "added-to-cart-core")
    }

    private fun items(cart: CartCoreActivity) = cart.findViewById<RecyclerView>(R.id.recycler_view_cart_items)

    private fun row(cart: CartCoreActivity, position: Int): View = items(cart).findViewHolderForAdapterPosition(position)!!.itemView

    private fun names(cart: CartCoreActivity) = (0 until items(cart).childCount).map {
        items(cart).getChildAt(it).findViewById<TextView>(R.id.tv_item_name).text.toString()
    }

    private fun prices(cart: CartCoreActivity) = (0 until items(cart).childCount).map {
        items(cart).getChildAt(it).findViewById<TextView>(R.id.tv_price).text.toString()
    }
}
