/*
 * Declares the view/presenter pair for the my-orders screen. The presenter loads order history,
 * order details by number, or order status by number and email, and the view receives the results,
 * an empty state or the user's email.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.OrderActivityItemWS
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS

class MyOrdersContract {
    interface View : BaseContract.View {
        fun showMyOrderStatusView()
        fun goToOrderDetails(orderDetails: OrderDetailsWS)
        fun showMyOrderHistory(orderHistory: List<OrderActivityItemWS>)
        fun setUserEmail(userEmail: String?)
        fun showEmptyView()
    }

    interface Presenter : BaseContract.Presenter {
        fun getOrderDetails(orderNumber:String)
        fun getOrderHistory()
        fun getOrderStatus(orderNumber: String,emailAddress:String)
    }
}
