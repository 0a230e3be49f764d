package com.pelvarel.mobileapp.universalapplication.screens.addeditpayment

import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS

class AddEditPaymentContract {

    interface View : BaseContract.View {
        fun showAddressReminderMessage(paymentId: String?)
        fun showPaymentList(message: String?)
        fun checkBillingDefaultsIfFirstSaving()
        /**
         * The card needs the bank's check (3-D Secure) at the action's address before it is saved.
         */
        fun adyenRedirectPayment(action: RedirectAction)
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * The card's security code goes apart from the payment, to be encrypted with the card.
         */
        fun savePayment(payment: PaymentWS, securityCode: String?)
        fun onViewDestroyed()
        /**
         * Sends the MD and PaRes values returned from the card redirect.
         */
        fun completeAddCard(cardInfo: CompleteAddCardWS)
    }

}
