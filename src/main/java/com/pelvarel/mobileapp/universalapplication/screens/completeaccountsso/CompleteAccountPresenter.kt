/*
 * Submits the account completion request after a reCAPTCHA check and reports the outcome to its
 * view. The setters write into one registrationInfo object owned by the presenter, so they must
 * all be called before startCompleteAccount, which passes that object on only after the check
 * succeeds. The success and failure listeners run on the main thread, so they can update the view
 * directly.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso

import android.app.Application
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import timber.log.Timber

class CompleteAccountPresenter(application: Application, view: CompleteAccountContract.View) : BasePresenter<CompleteAccountContract.View>(application), CompleteAccountContract.Presenter {

    /**
     * Created empty for each presenter and changed in place by the setters; the web call receives
     * this same object.
     */
    override val registrationInfo: CompleteAccountWS = CompleteAccountWS()

    init {
        // Attaching the view in init makes it available before any setter, start call or listener
        // can use it.
        updateView(view)
    }

    private fun updateAccount() {
        UserWebService.completeAccount(applicationContext, registrationInfo, object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                // The progress dialog is dismissed before either branch, so it never stays over
                // the sign-in redirect or the error dialog.
                view.dismissProgressDialog()

                // These error codes send the user to sign in instead of showing the error
                if (error.containsCode(13006) || error.containsCode(13008) ) {
                    view.navigateToSignIn()
                } else {
                    // With showCard false, handleWebError shows the message in a dialog.
                    handleWebError(error, false)
                }
            }

            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                view.onCompleteAccountSuccess()
            }
        })
    }

    override fun setFirstName(firstName: String) {
        registrationInfo.firstName = firstName
    }

    override fun setLastName(lastName: String) {
        registrationInfo.lastName = lastName
    }

    override fun setPassword(password: String) {
        registrationInfo.password = password
    }

    override fun setUserId(email: String) {
        registrationInfo.uid = email
    }

    override fun setValidationToken(validationToken: String) {
        registrationInfo.validationToken = validationToken
    }

    override fun startCompleteAccount() {
        // When the token result is empty, nothing happens: no progress dialog, request or error is
        // shown.
        SafetyNet.getClient(applicationContext).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { response ->
                    if (response.tokenResult.isNotEmpty()) {
                        Timber.d("Token: %s", response.tokenResult)

                        // The progress dialog appears only after the check passes, and
                        // updateAccount dismisses it on either outcome.
                        view.showProgressDialogWithMessage(applicationContext.getString(R.string.complete_account_completing))
                        updateAccount()
                    }
                })
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { e ->
                    var errorMessage: String = if (e is ApiException) {
                        // ApiException failures show the readable name of their status code. Other
                        // failures show their message, which becomes the text "null" when the
                        // exception has none.
                        CommonStatusCodes.getStatusCodeString(e.statusCode)
                    } else {
                        e.message.toString()
                    }

                    Timber.d("Captcha: %s", errorMessage)

                    view.dismissProgressDialog()
                    view.showErrorDialog(errorMessage)
                })
    }

    override fun updateView(view: BaseContract.View) {
        // The cast throws if the view does not implement CompleteAccountContract.View, even though
        // the parameter accepts any BaseContract.View.
        setView(view as CompleteAccountContract.View, this)
    }
}
