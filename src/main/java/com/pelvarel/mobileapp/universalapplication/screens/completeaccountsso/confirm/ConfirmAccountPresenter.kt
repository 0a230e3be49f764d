/*
 * Sends the account-completion request through UserWebService and routes the result back to the
 * view. On both success and failure, the progress dialog that the fragment opened is dismissed
 * first. A failure is then handed to handleWebError, and a success triggers
 * onCompleteAccountSuccess.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.confirm

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ConfirmAccountPresenter(application: Application, view: ConfirmAccountContract.View) :
        BasePresenter<ConfirmAccountContract.View>(application),ConfirmAccountContract.Presenter {

    /**
     * The call returns straight away, and the result only comes back through the callback object.
     */
    override fun completeAccount(completeAccount: CompleteAccountWS) {
        UserWebService.completeAccount(applicationContext, completeAccount, object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                handleWebError(error, false)
            }

            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                view.onCompleteAccountSuccess()
            }
        })
    }

    /**
     * Registers the view with the base presenter when the object is built, so constructing it is
     * enough to wire it up.
     */
    init {
        setView(view, this)
    }
}
