/*
 * Loads the user's payment list and updates the default payment through PaymentWebService, turning
 * the view's loading indicator on before each call and off when the call returns. Each success is
 * passed to the view. Failures go to handleWebError, with true for the list fetch and false for
 * the update. result reacts to returns from other screens by reloading the list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import android.app.Activity
import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.StatusActionWS
import com.pelvarel.mobileapp.webservice.services.PaymentWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class PaymentEditPresenter(application: Application, paymentView: PaymentEditContract.View) : BasePresenter<PaymentEditContract.View>(application), PaymentEditContract.Presenter {
    /**
     * Compared case-insensitively, so "COMPLETE" also counts as done.
     */
    private val COMPLETE_STATUS = "complete"
    override fun getPaymentMethodData() {
        view.setLoadingIndicator(true)
        PaymentWebService.getUserPaymentList(applicationContext, object : CallFinishedCallback<PaymentResponseWS> {
            override fun onFailure(error: WebServiceError) {
                view.setLoadingIndicator(false)
                handleWebError(error, true)
            }

            // The indicator is cleared before the data is handed over, so the view's own state
            // changes come after it.
            override fun onSuccess(result: PaymentResponseWS) {
                view.setLoadingIndicator(false)
                view.setPaymentData(result)
            }
        })
    }

    /**
     * Every RESULT_OK triggers a reload, but only request code 1, the add-payment launch, also
     * shows the saved message; other result codes are ignored.
     */
    override fun result(requestCode: Int, resultCode: Int) {
        if (Activity.RESULT_OK == resultCode) {
            getPaymentMethodData()
            if (requestCode == 1) {
                view.showSuccessfullySavedMessage()
            }
        }
    }

    override fun setDefaultPayment(paymentWS: PaymentWS) {
        view.setLoadingIndicator(true)
        PaymentWebService.updateAUserPayment(
            applicationContext,
            paymentWS,
            object : CallFinishedCallback<StatusActionWS> {
                override fun onFailure(error: WebServiceError) {
                    view.setLoadingIndicator(false)
                    handleWebError(error, false)
                }

                override fun onSuccess(result: StatusActionWS) {
                    view.setLoadingIndicator(false)
                    // Any other status only hides the indicator and leaves the view unchanged.
                    if (result.status.equals(COMPLETE_STATUS, ignoreCase = true)) {
                        view.defaultPaymentResponse()
                    }
                }
            }
        )
    }

    /**
     * Gives the view and this presenter to the base class's setView once the object is built.
     */
    init {
        setView(paymentView, this)
    }
}
