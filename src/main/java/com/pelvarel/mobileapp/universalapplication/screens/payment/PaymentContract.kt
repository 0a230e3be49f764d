/*
 * Pairs a View, which the presenter drives to show loading, the empty state, the card list, the
 * add form, warnings and completed deletes, with a Presenter, which the view calls to load, add,
 * delete or set a default card and to pass on request and result codes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.payment

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.PaymentWS

class PaymentContract {
    interface View : BaseContract.View {
        fun setLoadingIndicator(active: Boolean)
        fun showEmptyPayment()
        fun showPaymentList(payments: List<PaymentWS>)
        fun showAddPaymentForm()
        fun showWarningMaximumPayment()
        fun showSuccessfullySavedMessage()
        fun showWarningDeleteDefaultPayment()
        fun deletePaymentCompleted(paymentPosition: Int)
    }

    interface Presenter : BaseContract.Presenter {
        fun loadAllPayments()
        fun addNewPayment(paymentSize: Int)
        fun result(requestCode: Int, resultCode: Int)
        fun deletePayment(payment: List<PaymentWS>, position: Int)
        fun setDefaultOptionsToPayment(payment: PaymentWS)
    }
}
