/*
 * Declares the two sides of the payment edit screen, both built on BaseContract. The presenter
 * loads payment methods, sets the default payment and handles result with a request code and
 * result id. The view shows loading, the list, the empty state and a saved message, and can return
 * to the cart with or without a payment method id.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS

class PaymentEditContract {
    interface View : BaseContract.View {
        fun setLoadingIndicator(active: Boolean)
        fun showPaymentEditList(paymentDetailsWS: PaymentResponseWS)
        fun showEmptyPaymentEdit()
        fun returnToCart()
        fun returnToCart(paymentMethodId: String)
        fun setPaymentData(paymentDetailsWS: PaymentResponseWS)
        fun showSuccessfullySavedMessage()
        fun defaultPaymentResponse()
    }

    interface Presenter : BaseContract.Presenter {
        fun getPaymentMethodData()
        fun setDefaultPayment(paymentWS: PaymentWS)
        fun result(requestCode: Int, resultId: Int)
    }
}
