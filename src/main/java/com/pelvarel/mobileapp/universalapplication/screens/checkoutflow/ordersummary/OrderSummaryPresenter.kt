/*
 * Presenter for the order summary. It binds its view on construction and formats the gift cards
 * used to pay as a list of their last four digits.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS

class OrderSummaryPresenter(application: Application, view: OrderSummaryContract.View)
    : BasePresenter<OrderSummaryContract.View>(application), OrderSummaryContract.Presenter {

    init {
        setView(view, this)
    }

    override fun getGiftCardNumbersString(orderSummaryWS: OrderSummaryWS): String? {
        val builder = StringBuilder()
        // Returns null when there is no gift card info. Numbers that are null or shorter than four
        // characters are skipped, e.g. 123456789 and 9876 give "6789, 9876", and if none qualify
        // the result is an empty string.
        return orderSummaryWS.gfPaymentInfo?.let { gfPaymentInfo ->
            gfPaymentInfo.forEach { giftCardPaymentInfoWS ->
                giftCardPaymentInfoWS.svcNumber?.let {
                    if (it.length >= 4) {
                        if (builder.isNotEmpty()) builder.append(", ")
                        builder.append(it.substring(it.length - 4))
                    }
                }
            }
            builder.toString()
        }
    }
}
