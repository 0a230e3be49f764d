/*
 * Pairs a presenter that resends a verification email to an address with a view told whether the
 * resend succeeded or failed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.verifyinfo

import com.pelvarel.mobileapp.core.arch.BaseContract

interface VerifyInfoContract {
    interface Presenter: BaseContract.Presenter {
        fun resendVerificationEmail(email: String)
    }

    interface View: BaseContract.View {
        fun onResendVerificationEmailSuccess()
        fun onResendVerificationEmailFailure()
    }
}
