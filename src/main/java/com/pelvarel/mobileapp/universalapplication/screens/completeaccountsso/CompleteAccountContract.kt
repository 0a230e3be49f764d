/*
 * Defines the view and presenter sides of the account completion screen. The presenter's setters
 * fill registrationInfo, then startCompleteAccount submits it, and the view receives either the
 * success callback or a sign-in redirect.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS

interface CompleteAccountContract {
    interface View : BaseContract.View {
        fun onCompleteAccountSuccess()

        fun navigateToSignIn()
    }

    interface Presenter : BaseContract.Presenter {
        val registrationInfo: CompleteAccountWS

        fun setPassword(password: String): Any

        fun setFirstName(firstName: String)

        fun setLastName(lastName: String)

        fun setUserId(email: String)

        fun setValidationToken(validationToken: String)

        fun startCompleteAccount()

        fun updateView(view: BaseContract.View)
    }
}
