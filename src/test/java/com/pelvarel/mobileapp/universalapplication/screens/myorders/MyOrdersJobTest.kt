/*
 * Drives the order-history screens end to end under Robolectric against a local mock server,
 * covering a signed-in user's list, a guest's lookup form and the details view. Each test installs
 * a handler through server, which logs every request into requests and answers the session and
 * account-info calls itself before passing other paths to the test's own answer. openMyOrders
 * reaches the orders activity from the account tab of the main activity, so the feature flag must
 * be set before that launch. Assertions read the rendered views and the logged requests once
 * idleUntil has let the background work finish.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.GUEST_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.error
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: order history of a signed-in user, a guest's lookup by order number and e-mail, details. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersJobTest {

    /**
     * Every request the mock server receives, in arrival order; the tests call last with a path
     * filter, which fails the test if no matching request was made.
     */
    private val requests = mutableListOf<RecordedRequest>()

    /**
     * Session and account-info answers are fixed here, so a test's answer only has to cover the
     * order endpoints; the match uses endsWith, so any prefix before those segments still matches.
     */
    private fun server(answer: (String) -> MockResponse) = serve { request ->
        requests += request
        val path = request.path!!
        when {
            path.endsWith("/session") -> json(GUEST_SESSION)
            path.endsWith("/account-info") -> json(USER)
            else -> answer(path)
        }
    }

    /** My Account's "My orders" row, shown where order history is switched on. */
    private fun openMyOrders(): MyOrdersActivity {
        // The flag is written before MainActivity is launched so the account menu is built with
        // the orders row present.
        PrefManager.setBooleanPreference(app, "firebase_enable_order_history", true)
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_myaccount
        // Menu rows are bound asynchronously, and clicking before the first child exists would
        // throw on getChildAt(0).
        idleUntil { main.findViewById<RecyclerView>(R.id.rv_my_account_menu)?.childCount ?: 0 > 0 }
        // The first menu row is expected to open the orders screen; the assertion below fails the
        // test if the started intent names another activity.
        main.findViewById<RecyclerView>(R.id.rv_my_account_menu).getChildAt(0).performClick()
        val started = nextStarted()!!
        assertEquals(MyOrdersActivity::class.java.name, started.component?.className)
        // The captured intent is launched as a new activity, because under Robolectric the click
        // only records the start.
        return launch(MyOrdersActivity::class.java, started)
    }

    /**
     * Returns whichever fragment currently fills contentFrame, so a test can tell the list or
     * lookup fragment from the details fragment.
     */
    private fun MyOrdersActivity.shown() = supportFragmentManager.findFragmentById(R.id.contentFrame)

    private fun MyOrdersActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun signedInUserSeesTheirOrdersAndOpensOneForItsDetails() {
        server { path ->
            when {
                // One order numbered 1001 with a total of $120.00 and one shipped line item; the
                // list row joins the number and total as "Order 1001 · $120.00".
                path == "/api/users/orders/history" -> json("""{"customerInfo":{"email":"ann@example.com"},""" +
                    """"activities":[{"number":"1001","dateFormatted":"Jan 2, 2024","orderTotalFormatted":"$120.00",""" +
                    """"lineItems":[{"itemStatus":"SHIPPED"}]}]}""")
                path == "/api/users/orders/1001" -> json(DETAILS)
                else -> MockResponse().setResponseCode(404)
            }
        }
        signIn()
        val orders = openMyOrders()
        idleUntil { orders.findViewById<RecyclerView>(R.id.rv_my_orders).childCount > 0 }

        // The history must be fetched with POST, not GET.
        assertEquals("POST", requests.last { it.path == "/api/users/orders/history" }.method)
        assertEquals("Order 1001 · $120.00", orders.text(R.id.tv_order_number))
        // The raw SHIPPED status is shown through a string resource, not as the server's text.
        assertEquals(app.getString(R.string.my_orders_item_status_package_shipped), orders.text(R.id.tv_line_item_status))

        orders.findViewById<View>(R.id.btn_order_details).performClick()
        // Tapping details swaps in the details fragment, which is filled from DETAILS returned for
        // /api/users/orders/1001.
        idleUntil { orders.shown() is MyOrdersDetailsFragment }
        assertEquals("Order 1001 · Total $120.00", orders.text(R.id.tv_order_number_and_total))
    }

    @Test
    fun guestLooksUpAnOrderByNumberAndEmail() {
        // There is no signIn here, so the screen opens as a guest and only the status lookup
        // endpoint answers.
        server { path -> if (path == "/api/users/orders/status") json(DETAILS) else MockResponse().setResponseCode(404) }
        val orders = openMyOrders()
        // A guest sees the lookup form instead of an order list.
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.view_my_order_status).visibility)

        // The surrounding spaces are deliberate: the body asserted below carries "1001", so the
        // number is trimmed before it is sent.
        orders.findViewById<FormFieldView>(R.id.ffv_order_number).setText(" 1001 ")
        orders.findViewById<FormFieldView>(R.id.ffv_email_address).setText("ann@example.com")
        orders.findViewById<View>(R.id.btn_check_status).performClick()
        idleUntil { orders.shown() is MyOrdersDetailsFragment }

        assertEquals("""{"orderNumber":"1001","email":"ann@example.com"}""",
            requests.last { it.path == "/api/users/orders/status" }.body.readUtf8())
        assertEquals("Order 1001 · Total $120.00", orders.text(R.id.tv_order_number_and_total))
    }

    @Test
    fun noOrdersShowTheEmptyViewAndAnUnknownOrderIsExplained() {
        // Every order call returns an empty activities array, which must hide the list and show
        // the empty view.
        server { json("""{"activities":[]}""") }
        signIn()
        var orders = openMyOrders()
        idleUntil { orders.findViewById<View>(R.id.empty_view_my_orders).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.empty_view_my_orders).visibility)
        assertEquals(View.GONE, orders.findViewById<View>(R.id.rv_my_orders).visibility)

        // With a new handler, every path other than session and account info fails with the same
        // error body, so the lookup below fails.
        server { error(404, 14001, "We could not find that order") }
        orders = openMyOrders()
        orders.findViewById<FormFieldView>(R.id.ffv_order_number).setText("999")
        orders.findViewById<FormFieldView>(R.id.ffv_email_address).setText("ann@example.com")
        orders.findViewById<View>(R.id.btn_check_status).performClick()
        idleUntil { alert() != null }
        assertTrue(alertMessage(), alertMessage().startsWith("We could not find that order"))
        // After the failed lookup the screen stays on the lookup fragment and does not move to
        // details.
        assertTrue(orders.shown() is MyOrdersFragment)
    }

    private companion object {
        /**
         * Shared details body for both the signed-in and guest paths; its number and formatted
         * total produce the header "Order 1001 · Total $120.00".
         */
        const val DETAILS = """{"orderNumber":"1001","orderDate":"01/02/2024","orderTotalFormatted":"$120.00",""" +
            """"lineItems":[{"productDescription":"Runner","itemStatus":"SHIPPED","lineItemIndex":0}],"payment":{}}"""
    }
}
