/*
 * Resets a password in two chained calls: autoLogin with the email and token, then changePassword
 * with the new value only if that succeeds. One progress dialog covers both requests, and every
 * failure from either call goes through onResetFailure.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.AutoLoginStatusWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

/**
 * Signs the user in with the reset token, then replaces the password, the token standing in for
 * the forgotten one.
 */
class ForgotPasswordResetPresenter(application: Application, view: ForgotPasswordResetContract.View) :
    BasePresenter<ForgotPasswordResetContract.View>(application), ForgotPasswordResetContract.Presenter {

    init {
        setView(view, this)
    }

    override fun resetPassword(email: String, token: String, newPassword: String) {
        // The presenter shows this dialog itself rather than the view, and it stays up between the
        // two requests; only the final success or onResetFailure dismisses it.
        view.showProgressDialogWithMessage(R.string.edit_profile_updating_account)
        UserWebService.autoLogin(applicationContext, AutoLoginWS(email, token), object : CallFinishedCallback<AutoLoginStatusWS> {
            override fun onSuccess(result: AutoLoginStatusWS) {
                // The AutoLoginStatusWS result is only a signal to continue; its contents are not
                // read.
                UserWebService.changePassword(applicationContext, token, newPassword, object : CallFinishedCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        view.dismissProgressDialog()
                        view.onResetPasswordSuccess()
                    }

                    override fun onFailure(error: WebServiceError) = onResetFailure(error)
                })
            }

            override fun onFailure(error: WebServiceError) = onResetFailure(error)
        })
    }

    /**
     * Dismisses first so the dialog is gone before handleWebError reports the error.
     */
    private fun onResetFailure(error: WebServiceError) {
        view.dismissProgressDialog()
        handleWebError(error, false)
    }
}
