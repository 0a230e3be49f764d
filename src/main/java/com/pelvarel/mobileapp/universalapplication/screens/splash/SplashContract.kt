/*
 * Pairs the splash view's three navigation targets with the presenter calls that start, cancel and
 * date-stamp the launch flow.
 */
package com.pelvarel.mobileapp.universalapplication.screens.splash

import com.pelvarel.mobileapp.core.arch.BaseContract

interface SplashContract {
    interface View : BaseContract.View {
        fun navigateToHome()
        fun navigateToOnboarding()
        fun navigateToSignIn()
    }

    interface Presenter : BaseContract.Presenter {
        fun onSuccess()
        fun cancelNavigation()
        fun saveCurrentDateWhenFirstLaunched()
    }
}
