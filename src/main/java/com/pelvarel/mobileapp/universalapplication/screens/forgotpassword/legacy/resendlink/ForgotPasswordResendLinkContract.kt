/*
 * Defines how the resend screen asks its presenter to send the reset link again, and how success
 * is reported back with the address.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resendlink

import com.pelvarel.mobileapp.core.arch.BaseContract

class ForgotPasswordResendLinkContract {
    interface View : BaseContract.View {
        fun onCallSuccess(emailAddress: String)
    }

    interface Presenter : BaseContract.Presenter {
        fun callForgotPassword(emailAddress: String?)
    }
}
