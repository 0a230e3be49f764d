package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.app.Activity
import android.app.Application
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.StatusActionWS
import com.pelvarel.mobileapp.webservice.services.PaymentWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import java.util.Collections

class PaymentPresenter(application: Application, paymentView: PaymentContract.View) :
    BasePresenter<PaymentContract.View>(application),
    PaymentContract.Presenter {
    /**
     * Status string that marks a successful delete or update, compared case-insensitively.
     */
    private val COMPLETE_STATUS: String = "complete"

    init {
        // Registers this presenter with the view, which stores it through setPresenter.
        setView(paymentView, this)
    }

    /**
     * Load all payments from the backend
     */
    override fun loadAllPayments() {
        loadAllPaymentsFunc(true)
    }

    /**
     * Method that load all payments for user
     * @param updateLoadingIndicator if is desire to trigger the loading indicator
     */
    private fun loadAllPaymentsFunc(updateLoadingIndicator: Boolean) {
        if (updateLoadingIndicator) {
            view.setLoadingIndicator(true)
        }
        // Calling the getUserPaymentList webservice
        PaymentWebService.getUserPaymentList(applicationContext,
            object : CallFinishedCallback<PaymentResponseWS> {
                override fun onFailure(error: WebServiceError) {
                    // Second argument true is passed to the base error handling for load failures.
                    handleWebError(error, true)
                }

                override fun onSuccess(paymentResponseWS: PaymentResponseWS) {
                    val paymentList = paymentResponseWS.payments
                    // A null or empty payments list leads to the empty layout instead of the list.
                    if (!paymentList.isNullOrEmpty()) {
                        // Sorting by date the payments received from the backend
                        val modifiedDateComparer =
                            Comparator { payment1: PaymentWS, payment2: PaymentWS ->
                                if (payment1.modifiedDate.isNotNullOrBlank() && payment2.modifiedDate.isNotNullOrBlank()) {
                                    TimeUtils.dateCompare(payment1.modifiedDate, payment2.modifiedDate)
                                } else 0
                            }
                        // Sorts the response's own list in place, so the view receives the sorted
                        // order.
                        Collections.sort(paymentResponseWS.payments, modifiedDateComparer)

                        // Notify the view with the sorted payment items list
                        paymentResponseWS.payments?.let { view.showPaymentList(it) }
                    } else {
                        view.showEmptyPayment()
                    }
                }
            })
    }

    /**
     * Subscribe and load all payments
     */
    override fun subscribe() {
        super.subscribe()
        loadAllPayments()
    }

    /**
     * Represent various scenarios depending on the result
     * @param requestCode
     * @param resultCode
     */
    override fun result(requestCode: Int, resultCode: Int) {
        // HANDLE FORM RESULTS
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Matches the request code used by showAddPaymentForm. Other codes and non-OK
                    // results are ignored.
                    1 -> {
                        view.showSuccessfullySavedMessage() // Show successfully payment save
                    }
                }
            }
        }
    }

    /**
     * Method to add a new payment
     */
    override fun addNewPayment(numberOfPaymentItems: Int) {
        // At or above the limit shows a warning. For example, a limit of 5 with 5 saved blocks the
        // form.
        if (numberOfPaymentItems >= Constants.MAXIMUM_PAYMENT) {                        // Show warning for exceeding maximum payments
            view.showWarningMaximumPayment()
        } else {
            view.showAddPaymentForm()                           // Navigate to the payment form
        }
    }

    /**
     * Method to delete a payment item
     */
    override fun deletePayment(paymentList: List<PaymentWS>, position: Int) {
        // Show the progress indicator
        view.setLoadingIndicator(true)

        // A default payment can only be deleted when it is the only one left
        if (paymentList.size != 1 && (paymentList.isEmpty() || paymentList[position].defaultPayment)) {
            view.showWarningDeleteDefaultPayment()
        } else {
            val paymentId = paymentList[position].id
            // A payment with no id sends no request, and the loading indicator stays on.
            if (paymentId != null) {
                PaymentWebService.deleteAUserPayment(applicationContext, paymentId,
                    object : CallFinishedCallback<StatusActionWS> {
                        override fun onFailure(error: WebServiceError) {
                            view.setLoadingIndicator(false)
                        }

                        override fun onSuccess(result: StatusActionWS) {
                            view.setLoadingIndicator(false)
                            if (result.status.equals(COMPLETE_STATUS, ignoreCase = true)) {
                                // The view removes by position, so the list must not be reordered
                                // while the request is pending.
                                view.deletePaymentCompleted(position)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Method to set default options for the payment
     */
    override fun setDefaultOptionsToPayment(paymentWS: PaymentWS) {
        // Show the progress indicator
        view.setLoadingIndicator(true)
        PaymentWebService.updateAUserPayment(applicationContext, paymentWS,
            object : CallFinishedCallback<StatusActionWS> {
                override fun onFailure(error: WebServiceError) {
                    // Hide the progress indicator
                    view.setLoadingIndicator(false)
                }

                override fun onSuccess(result: StatusActionWS) {
                    // A reload without the shimmer reflects the new default on the server. A
                    // non-complete status hides the loading indicator.
                    if (result.status.equals(COMPLETE_STATUS, ignoreCase = true)) {
                        loadAllPaymentsFunc(false)
                    } else {
                        view.setLoadingIndicator(false)
                    }
                }
            })
    }
}
