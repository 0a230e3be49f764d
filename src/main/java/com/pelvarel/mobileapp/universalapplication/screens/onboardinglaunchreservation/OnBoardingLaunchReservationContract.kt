/*
 * Binds a view and presenter pair for the launch reservation onboarding, adding nothing beyond
 * BaseContract.
 */
package com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation

import com.pelvarel.mobileapp.core.arch.BaseContract

interface OnBoardingLaunchReservationContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter
}
