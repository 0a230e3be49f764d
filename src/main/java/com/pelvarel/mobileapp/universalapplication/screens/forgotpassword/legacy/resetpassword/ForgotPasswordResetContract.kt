package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword

import com.pelvarel.mobileapp.core.arch.BaseContract

/**
 * Setting a new password with the token of a reset link.
 */
interface ForgotPasswordResetContract {

    interface View : BaseContract.View {
        /**
         * The password is changed and the user is signed in.
         */
        fun onResetPasswordSuccess()
    }

    interface Presenter : BaseContract.Presenter {
        fun resetPassword(email: String, token: String, newPassword: String)
    }
}
