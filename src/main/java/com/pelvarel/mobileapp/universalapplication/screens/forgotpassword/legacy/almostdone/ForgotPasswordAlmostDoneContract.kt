/*
 * Defines the view and presenter interfaces the almost-done screen uses to send the user on to
 * sign-in.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone

import com.pelvarel.mobileapp.core.arch.BaseContract

class ForgotPasswordAlmostDoneContract {
    interface View : BaseContract.View {
        fun navigateToSignInActivity()
    }

    interface Presenter : BaseContract.Presenter {
        fun goToSignIn()
    }
}
