/*
 * Order summary MVP contract. The view adds nothing to the base view, and the presenter adds a
 * method that formats gift card numbers into one string.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS

interface OrderSummaryContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter {
        fun getGiftCardNumbersString(orderSummaryWS: OrderSummaryWS) : String?
    }
}
