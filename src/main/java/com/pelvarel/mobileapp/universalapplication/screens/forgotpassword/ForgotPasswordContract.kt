/*
 * Pairs the forgot-password screen with its presenter: callForgotPassword sends the request, and
 * onCallSuccess returns the email.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword

import com.pelvarel.mobileapp.core.arch.BaseContract

interface ForgotPasswordContract {

    interface View : BaseContract.View {
        fun onCallSuccess(emailAddress: String)
    }

    interface Presenter : BaseContract.Presenter {
        fun callForgotPassword(email: String)
    }
}
