package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.almostdone

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter

/**
 * Sends the almost-done screen back to sign-in when the user asks for it.
 */
class ForgotPasswordAlmostDonePresenter(application: Application, view: ForgotPasswordAlmostDoneContract.View) :
    BasePresenter<ForgotPasswordAlmostDoneContract.View>(application), ForgotPasswordAlmostDoneContract.Presenter {

    init {
        setView(view, this)
    }

    override fun goToSignIn() {
        view.navigateToSignInActivity()
    }
}
