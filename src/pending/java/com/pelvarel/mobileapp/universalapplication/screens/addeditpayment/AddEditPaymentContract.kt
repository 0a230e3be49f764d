package com.pelvarel.mobileapp.universalapplication.screens.addeditpayment

import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS

class AddEditPaymentContract {

    interface View : BaseContract.View {
        fun showAddressReminderMessage(error: String)
        fun showPaymentList(message: String?)
        fun checkBillingDefaultsIfFirstSaving()
        /**
         * Action may be null; the implementation decides whether to redirect.
         */
        fun adyenRedirectPayment(action: RedirectAction?)
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * The message is passed through for display once the payment is saved.
         */
        fun savePayment(payment: PaymentWS, message: String)
        fun onViewDestroyed()
        /**
         * Sends the MD and PaRes values returned from the card redirect.
         */
        fun completeAddCard(cardInfo: CompleteAddCardWS)
    }

}
