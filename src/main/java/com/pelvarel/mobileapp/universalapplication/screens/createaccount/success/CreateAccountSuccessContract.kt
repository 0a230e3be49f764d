package com.pelvarel.mobileapp.universalapplication.screens.createaccount.success

import com.pelvarel.mobileapp.core.arch.BaseContract

class CreateAccountSuccessContract {
    /**
     * The email is passed in by the caller; the presenter holds no address of its own.
     */
    interface Presenter : BaseContract.Presenter {
        /**
         * Presenter to resend the email
         */
        fun resendVerificationEmail(email: String)
    }

    /**
     * Both callbacks may arrive after the request completes, so implementations should check they
     * are still attached.
     */
    interface View : BaseContract.View {
        /**
         *
         * View to show exception if email failed to resend
         */
        fun onResendVerificationEmailFailure()

        /**
         *
         * View to notify email has been successfully sent
         */
        fun onResendVerificationEmailSuccess()
    }
}
