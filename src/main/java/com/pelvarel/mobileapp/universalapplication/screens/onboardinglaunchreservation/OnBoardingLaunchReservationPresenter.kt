package com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

/**
 * Presenter of the launch reservation explainer; the pages and the "shown" flag are the view's.
 */
class OnBoardingLaunchReservationPresenter(application: Application, onBoardingView: OnBoardingLaunchReservationContract.View) :
    BasePresenter<OnBoardingLaunchReservationContract.View>(application), OnBoardingLaunchReservationContract.Presenter {

    init {
        setView(onBoardingView, this)
    }
}
