/*
 * Fetches a payment key from the web service through the shared requestInstance and sends it to
 * the caller's callback, doing nothing when requestInstance is null.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.models.PaymentKeyWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class CreditCardWebService : WebService() {

    companion object {
        fun fetchPaymentKey(context: Context, callback: CallFinishedCallback<PaymentKeyWS>) {
            getInstance(context).requestInstance?.fetchPaymentKey()?.let { MyCall(it) }?.enqueue(callback)
        }
    }
}
