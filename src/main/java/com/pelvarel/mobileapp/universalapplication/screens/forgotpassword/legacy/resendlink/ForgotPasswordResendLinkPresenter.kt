/*
 * Resends the password-reset link for the resend screen and reports the outcome to its fragment.
 * Each request is logged as an analytics event and then sent through UserWebService. Success
 * passes the address back to the view. Failure dismisses the view's progress dialog and hands the
 * error to the shared handleWebError.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resendlink

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ForgotPasswordResendLinkPresenter(application: Application, resendLinkFragment: ForgotPasswordResendLinkContract.View)
    : BasePresenter<ForgotPasswordResendLinkContract.View>(application), ForgotPasswordResendLinkContract.Presenter {

    init {
        setView(resendLinkFragment, this)
    }

    override fun callForgotPassword(emailAddress: String?) {

        AppAnalytics.getInstance(applicationContext).trackEvent("event-send-reset-link")

        // A null address sends no request, though the event above is still logged.
        emailAddress?.let {
            UserWebService.forgotPassword(applicationContext, emailAddress, object : CallFinishedCallback<Unit>{
                override fun onSuccess(result: Unit) {
                    view.onCallSuccess(emailAddress)
                }

                override fun onFailure(webServiceError: WebServiceError) {
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }
            })
        }
    }

}
