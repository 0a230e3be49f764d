/*
 * Turns an activation deep link into a server activation request and maps the outcome to one of
 * the view's result states. handleDeepLink reads the token and userId from the link query, shows a
 * progress dialog and calls UserWebService.activation. Each callback dismisses that dialog first.
 * On success, handleActivationStatus switches on the returned status string; on failure,
 * handleFailure switches on the error codes. resendActivationLink follows the same show-dialog,
 * call, dismiss pattern and reports back through onResendCallFailure or onResendCallSuccess.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount

import android.app.Application
import android.net.Uri
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.webservice.models.ActivationResendWS
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS
import com.pelvarel.mobileapp.webservice.models.ActivationWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import java.io.UnsupportedEncodingException

class ActivateAccountPresenter(application: Application,
        view: ActivateAccountContract.View)  : BasePresenter<ActivateAccountContract.View>(application), ActivateAccountContract.Presenter {

    init {
        setView(view, this)
    }

     private fun activation (activationWS: ActivationWS) {

        UserWebService.activation(applicationContext, activationWS, object : CallFinishedCallback<ActivationStatusWS> {
            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                // The userId taken from the link is passed on as the email, so error 13100 can
                // offer a resend to that address.
                handleFailure(activationWS.email, error)
            }

            override fun onSuccess(result: ActivationStatusWS) {
                view.dismissProgressDialog()
                handleActivationStatus(result)
            }
        })
    }

    /**
     * Returns the "userId" query value, or null when it is absent. Callers treat it as the email
     * address.
     */
    private fun getActivationEmail(deepLinkData: String) : String? {
        val data = Uri.parse(deepLinkData)
        return data.getQueryParameter("userId")
    }

     /**
      * "token" wins over "activationToken". Example: "?activationToken=abc" gives "abc", and a
      * link with neither gives "", which is still sent to the server.
      */
     private fun getActivationToken(deepLinkData: String) : String {
        val data = Uri.parse(deepLinkData)
        if(data != null) {
            data.getQueryParameter("token")?.let {
                return it
            }
            data.getQueryParameter("activationToken")?.let {
                return it
            }
        }
         return ""
    }

    private fun getActivationTokenEmailFLEU(deepLinkData: String) : Array<String> {
        val data = Uri.parse(deepLinkData)
        // Returns the Login value first and the Hash value second, each passed through ifNull.
        return arrayOf(data.getQueryParameter("Login").ifNull(), data.getQueryParameter("Hash").ifNull())
    }

    /**
     * Statuses are compared exactly against the constants below. A null or unrecognised status
     * falls to the unknown-failure view, which offers a resend to the stored email.
     */
    private fun handleActivationStatus(result: ActivationStatusWS) =
            when(result.activationStatus) {
                ACTIVATION_STATUS_ACTIVATED -> getString(R.string.activation_failed_activation).let { view.setActivationFailureUsedView(it) }
                ACTIVATION_STATUS_SUCCESS -> {
                    // On SSO builds the fragment decides where to go next; on other builds the
                    // success text is shown in place.
                    if (applicationContext.isSSO()) {
                        view.onSsoActivationSuccess(result)
                    }else {
                        view.setActivationSuccessView()
                    }
                }
                ACTIVATION_STATUS_INVALID -> getString(R.string.activation_failed_invalid).let { view.setActivationFailureView(it) }
                // A null userId reaches the view as the text "null".
                ACTIVATION_STATUS_EXPIRED -> getString(R.string.activation_failed_expired).let { view.setActivationFailureResendView(result.userId.toString(), it) }
                else -> getString(R.string.activation_failed_unknown).let { view.setActivationFailureView(it) }
            }


    private fun handleFailure(email: String?, error: WebServiceError) {
        when {
            // Codes are checked in this order and the first match wins. For 13100, nothing is
            // shown unless both email and message are non-null, and the progress dialog has
            // already been dismissed by then.
            error.containsCode(13100) -> {
                val errorMessage = error.displayMessage()
                if(email != null && errorMessage != null) {
                    view.setActivationFailureResendView(email, errorMessage)
                }
            }
            error.containsCode(13028) -> view.routeUserToForgotPasswordFlow()
            error.containsCode(42002) ||
                    error.containsCode(42003) ||
                    error.containsCode(42006) ->
                view.setActivationApiFailureCustomerServiceRequiredView()
            else -> {
                val errorMessage = error.displayMessage()
                // A failure without a display message shows nothing.
                if (errorMessage != null) {
                    view.setActivationApiFailureView(errorMessage)
                }
            }
        }
    }

    override fun getString(id: Int): String = applicationContext.getString(id)

    
    override fun handleDeepLink(link: String) {
        // Only these two exceptions are caught. Both show the invalid-URL failure and return
        // before the progress dialog and the network call.
        val activationWS = try {
            val activationEmail: String? = getActivationEmail(link)
            val activationToken: String = getActivationToken(link)
            ActivationWS(activationToken, activationEmail)
        } catch (exception: UnsupportedEncodingException) {
            view.dismissProgressDialog()
            view.setActivationFailureView(getString(R.string.activation_invalid_url))
            return
        } catch (exception: IllegalStateException) {
            view.dismissProgressDialog()
            view.setActivationFailureView(getString(R.string.activation_invalid_url))
            return
        }
        // The progress dialog is opened only after parsing succeeds, and both activation callbacks
        // close it.
        view.showProgressDialogWithMessage(applicationContext.getString(R.string.activation_activating))
        activation(activationWS)
    }

     override fun isInStore(data: String) : Boolean {
        val uri = Uri.parse(data)
        // Uses Android's boolean query rule: a missing parameter gives false, "false" or "0" give
        // false, and any other value, such as "1" or "yes", gives true.
        return uri.getBooleanQueryParameter("inStore", false)
    }

    override fun resendActivationLink(email: String) {
        view.showProgressDialogWithMessage(applicationContext.getString(R.string.activation_resend_link))
        UserWebService.activationResend(applicationContext, ActivationResendWS(email),
                object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                // For this keyword the server text is replaced with a message naming the email
                // that was sent. Any other error uses its display message, and a null message
                // shows nothing.
                val displayMessage = if (error.containsKeyword("Cannot find user with uid"))
                    "Cannot find user with id $email"
                else
                    error.displayMessage()
                if (displayMessage != null) {
                    view.onResendCallFailure(displayMessage)
                }
            }

            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                // The same email is echoed back so the fragment can pass it to the next screen.
                view.onResendCallSuccess(email)
            }
        })
    }

    companion object {
        private const val ACTIVATION_STATUS_ACTIVATED = "userActivated"
        private const val ACTIVATION_STATUS_EXPIRED = "tokenExpired"
        private const val ACTIVATION_STATUS_INVALID = "tokenInvalid"
        private const val ACTIVATION_STATUS_SUCCESS = "Success"
    }
}
