package com.pelvarel.mobileapp.universalapplication.screens.signin

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.pelvarel.mobileapp.webservice.models.UserWS

class SignInContract {
    interface View : BaseContract.View {
        /**
         * Receives the email the login was tried with.
         */
        fun navigateToVerifyInfo(email: String)
        /**
         * Receives the full error object instead of only a message string.
         */
        fun onCustomerServiceRequiredLoginFailure(error: ErrorWS)
        fun onLoginFailure(message: String)
        fun onLoginSuccess(user: UserWS)
        fun onAccountNotActivatedLoginFailure(message: String)
        /**
         * Passes the user's email, names and birthday so the SSO setup can be completed.
         */
        fun onAccountSsoNotCompleted(email: String?, firstName: String?, lastName: String?, dateOfBirth: String?)

        /**
         * The listener runs only when the user confirms merging carts.
         */
        fun showCartMergeDialog(confirmListener: () -> Unit)
    }

    interface Presenter : BaseContract.Presenter {
        fun login(email: String, password: String)
        /**
         * Loads the user for an auth result, which presumably comes from login.
         */
        fun getUserInfo(authWS: AuthWS)
    }
}
