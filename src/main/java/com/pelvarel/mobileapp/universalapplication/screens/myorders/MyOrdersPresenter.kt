/*
 * Loads a user's order history or a single order and passes the results to the My Orders view.
 * subscribe starts getOrderHistory. getOrderHistory fetches history only for an authenticated
 * session and otherwise switches the view to the order-status lookup. Before the history reaches
 * the view, groupStatus rewrites each line item's itemGroupStatus from its backend itemStatus code
 * into a localized label, the text the item adapter later shows and colours. Single orders are
 * fetched by number alone or by number plus email, and both paths navigate to the details screen
 * on success.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.OrderActivityItemWS
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS
import com.pelvarel.mobileapp.webservice.models.OrderHistoryWS
import com.pelvarel.mobileapp.webservice.models.OrderStatusWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class MyOrdersPresenter(application: Application, ordersHistoryView: MyOrdersContract.View) :
        BasePresenter<MyOrdersContract.View>(application), MyOrdersContract.Presenter {

    init {
        // Registers the view passed in with the base presenter, which the callbacks below reach
        // through view.
        this.setView(ordersHistoryView, this)
    }

    /**
     * Mutates the line items in place and returns nothing; a null lineItems list is skipped.
     * Several failure codes, such as SUBMIT_FAILED, map to the same processing label as SUBMITTED,
     * so they all get that label.
     */
    private fun groupStatus(items: List<OrderActivityItemWS>) {
        for (orderActivityItem in items) {
            val iterator = orderActivityItem.lineItems?.iterator()
            while (iterator != null && iterator.hasNext()) {
                val lineItem = iterator.next()
                // Unrecognised codes pass through unchanged, so a new backend status appears as
                // its raw code, and a null itemStatus leaves itemGroupStatus null.
                when (lineItem.itemStatus) {
                    "SUBMITTED", "ACTIVATION_FAILED", "ASSIGNMENT_FAILED", "SUBMIT_FAILED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_processing)

                    "CREATED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_submitted)

                    "ASSIGNED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_gift_card_processing)

                    "FULFILLED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_gift_card_issued)

                    "ACTIVATED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_gift_card_activated)

                    "SHIPPED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_package_shipped)

                    "CANCEL_INITIATED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_cancellation_requested)

                    "CANCELLED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_order_status_cancelled)

                    "PICKED" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_ready_for_pick_up)

                    "PICKED_BY_CUST" ->
                        lineItem.itemGroupStatus = applicationContext.getString(R.string.my_orders_item_status_package_picked_up)


                    else -> lineItem.itemGroupStatus = lineItem.itemStatus
                }
            }
        }
    }

    override fun getOrderDetails(orderNumber: String) {
        UserWebService.getOrderDetails(applicationContext, orderNumber, object : CallFinishedCallback<OrderDetailsWS> {
            override fun onSuccess(result: OrderDetailsWS) {
                view.goToOrderDetails(result)
            }

            override fun onFailure(error: WebServiceError) {
                handleWebError(error, false)
            }
        })
    }

    override fun getOrderHistory() {
        // Without an authenticated session no request is sent, and the view switches to the lookup
        // by order number and email.
        if (WebService.isAuthenticated(applicationContext)) {
            UserWebService.postOrderHistory(applicationContext, object : CallFinishedCallback<OrderHistoryWS> {
                override fun onFailure(error: WebServiceError) {
                    val message = error.displayMessage()
                    // A failure with no display message shows nothing. The second argument tells
                    // the view whether the error carries the unexpected_error type.
                    if (message != null) {
                        view.showErrorCard(message, error.containsType("unexpected_error"))
                    }
                }

                override fun onSuccess(result: OrderHistoryWS) {
                    val activities = result.activities
                    if (activities != null) {
                        // groupStatus runs before showMyOrderHistory so the items handed on
                        // already carry their labels. Null and empty activity lists both end in
                        // the empty view.
                        if (activities.isNotEmpty()) {
                            view.setUserEmail(result.customerInfo?.email)
                            groupStatus(activities)
                            view.showMyOrderHistory(activities)
                        } else
                            view.showEmptyView()
                    } else
                        view.showEmptyView()
                }
            })
        } else {
            view.showMyOrderStatusView()
        }
    }

    override fun getOrderStatus(orderNumber: String, emailAddress: String) {
        // Looks up an order by number plus email. On success, the email the user entered, not one
        // from the response, is handed to the view before navigating.
        UserWebService.getOrderStatus(applicationContext, OrderStatusWS(orderNumber, emailAddress), object : CallFinishedCallback<OrderDetailsWS> {
            override fun onSuccess(result: OrderDetailsWS) {
                view.setUserEmail(emailAddress)
                view.goToOrderDetails(result)
            }

            override fun onFailure(error: WebServiceError) {
                handleWebError(error, false)
            }
        })
    }

    override fun subscribe() {
        // The base subscribe runs before the history request is started.
        super.subscribe()
        getOrderHistory()
    }
}
