/*
 * Declares the view and presenter pair for the finish step: the presenter resends a verification
 * email for a given address, and the view gets one success or one failure callback.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.finish

import com.pelvarel.mobileapp.core.arch.BaseContract

interface FinishAccountContract {

    interface View : BaseContract.View {
        fun onResendVerificationEmailSuccess()
        fun onResendVerificationEmailFailure()
    }

    interface Presenter : BaseContract.Presenter {
        fun resendVerificationEmail(email: String)
    }
}
