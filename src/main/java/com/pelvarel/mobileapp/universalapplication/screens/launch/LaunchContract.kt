/*
 * Pairs a launch view that only navigates with a presenter that receives the three button taps and
 * picks the destination.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launch

import com.pelvarel.mobileapp.core.arch.BaseContract

interface LaunchContract {

    interface View : BaseContract.View {
        fun navigateToSignIn()

        fun navigateToMain()

        fun navigateToCreate()
    }

    interface Presenter : BaseContract.Presenter {

        fun onSign()

        fun onGuestLogin()

        fun onCreate()
    }
}
