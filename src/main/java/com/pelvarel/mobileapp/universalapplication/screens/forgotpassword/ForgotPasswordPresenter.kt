/*
 * Sends the forgot-password request for the fragment. callForgotPassword records an analytics
 * event and shows a progress dialog, then calls UserWebService.forgotPassword. Its callback
 * dismisses the dialog on both outcomes, before passing an error to handleWebError or the email to
 * the view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ForgotPasswordPresenter(
    application: Application,
    forgotFragment: ForgotPasswordContract.View
) : BasePresenter<ForgotPasswordContract.View>(application), ForgotPasswordContract.Presenter {

    init {
        // Registering the view in init means it is set before callForgotPassword can use it.
        this.setView(forgotFragment, this)
    }

    override fun callForgotPassword(email: String) {
        AppAnalytics.getInstance(applicationContext)?.trackEvent("event-send-reset-link")
        view.showProgressDialogWithMessage(R.string.forgot_password_sending)
        forgotPassword(email)
    }

    private fun forgotPassword(email: String) = UserWebService.forgotPassword(
        applicationContext,
        email,
        object : CallFinishedCallback<Unit> {

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                handleWebError(error, false)
            }

            override fun onSuccess(t: Unit) {
                view.dismissProgressDialog()
                // The result is Unit, so the view receives the email captured from the call, not
                // anything from the response.
                view.onCallSuccess(email)
            }
        })
}
