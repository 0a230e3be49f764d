/*
 * Forwards each launch-screen tap to the matching view navigation: sign in, main screen as guest,
 * or account creation. The tap handlers use no state and make no checks of their own.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launch

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

/**
 * Presenter for launching the app, sign in, create account or guest.
 */
class LaunchPresenter(
    application: Application
) : BasePresenter<LaunchContract.View>(application), LaunchContract.Presenter {

    private var secretSequence = 0
    private var sequenceStart = 0L

    // Resets the secret sequence state.
    private fun resetSecretSequence() {
        secretSequence = 0
        sequenceStart = 0
    }

    /**
     * LaunchActivity uses this form, so the view is registered as soon as the presenter is
     * constructed.
     */
    constructor(
        application: Application,
        view: LaunchContract.View
    ) : this(application) {
        setView(view, this)
    }

    override fun onSign() = view.navigateToSignIn()

    override fun onGuestLogin() = view.navigateToMain()

    override fun onCreate() = view.navigateToCreate()
}
