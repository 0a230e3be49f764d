/*
 * Wraps the payment-card endpoints for adding, completing an add, deleting, listing and updating a
 * user's saved payments. Each method takes a call from the shared request object and enqueues it
 * through MyCall, which reports to the supplied callback. Nothing is sent when that object is
 * null.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.StatusActionWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class PaymentWebService : WebService() {
    companion object {

        fun addAUserPayment(context: Context, paymentWS: PaymentWS, callback: CallFinishedCallback<PaymentWS>) {
              // The "fleu" site adds cards through the 3DS endpoint
              if (ManifestUtils.getSiteId(context) == "fleu") {
                    getInstance(context).requestInstance?.addAUserPayment3DS(paymentWS)?.let {
                        MyCall(it).enqueue(callback)
                    }
              } else {
                    // Any site id other than exactly "fleu" uses the plain add endpoint, because
                    // the comparison is case-sensitive.
                    getInstance(context).requestInstance?.addAUserPayment(paymentWS)?.let {
                        MyCall(it).enqueue(callback)
                    }
              }
        }

        /**
         * Posts a CompleteAddCardWS and reports a PaymentWS, the same result type as
         * addAUserPayment.
         */
        fun completeAddCard(context: Context, completeAddCardWS: CompleteAddCardWS, callback: CallFinishedCallback<PaymentWS>) {
               getInstance(context).requestInstance?.completeAddCard(completeAddCardWS)?.let {
                        MyCall(it).enqueue(callback)
                }
        }

        /**
         * Deletion and update report a StatusActionWS rather than the payment itself.
         */
        fun deleteAUserPayment(context: Context, paymentId: String, callback: CallFinishedCallback<StatusActionWS>) {
            getInstance(context).requestInstance?.deleteAUserPayment(paymentId)?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun getUserPaymentList(context: Context, callback: CallFinishedCallback<PaymentResponseWS>) {
            getInstance(context).requestInstance?.getUserPaymentList()?.let {
                MyCall(it).enqueue(callback)
            }
        }

        fun updateAUserPayment(context: Context, paymentWS: PaymentWS, callback: CallFinishedCallback<StatusActionWS>) {
            // The payment's own id is sent separately alongside the full object, so paymentWS.id
            // must identify the stored payment being changed.
            getInstance(context).requestInstance?.updateAUserPayment(paymentWS.id, paymentWS)?.let {
                MyCall(it).enqueue(callback)
            }
        }


    }
}
