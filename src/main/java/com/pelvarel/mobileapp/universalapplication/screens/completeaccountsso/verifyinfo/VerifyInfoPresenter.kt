package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.verifyinfo

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.ActivationResendWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

/**
 * Sends the account verification email again and tells the view how it went.
 */
class VerifyInfoPresenter(application: Application, view: VerifyInfoContract.View) :
    BasePresenter<VerifyInfoContract.View>(application), VerifyInfoContract.Presenter {

    init {
        setView(view, this)
    }

    /**
     * The view shows a progress dialog before calling this; it is dismissed here on either result.
     */
    override fun resendVerificationEmail(email: String) {
        UserWebService.activationResend(applicationContext, ActivationResendWS(email), object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                view.onResendVerificationEmailSuccess()
            }

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                view.onResendVerificationEmailFailure()
            }
        })
    }
}
