package com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS

/**
 * Activation from a deep link: the presenter reads the link and calls the services, the view
 * shows the success or failure state.
 */
interface ActivateAccountContract {

    interface View : BaseContract.View {
        fun onResendCallFailure(errorMessage: String)

        fun onResendCallSuccess(email: String)

        fun onSsoActivationSuccess(result: ActivationStatusWS)

        fun routeUserToForgotPasswordFlow()

        fun setActivationApiFailureCustomerServiceRequiredView()

        fun setActivationApiFailureView(errorMessage: String)

        fun setActivationFailureResendView(email: String, errorMessage: String)

        fun setActivationFailureUsedView(errorMessage: String)

        fun setActivationFailureView(errorMessage: String)

        fun setActivationSuccessView()
    }

    interface Presenter : BaseContract.Presenter {
        fun handleDeepLink(link: String)

        fun isInStore(data: String): Boolean

        fun resendActivationLink(email: String)
    }
}
