/*
 * Chooses onboarding, home or sign-in after a fixed delay and stores launch data in shared
 * preferences. onSuccess queues that choice on a Handler, and cancelNavigation clears the Handler,
 * so a pending choice is dropped on pause and queued again on resume. Before going home it copies
 * the signed-in user's ids from UserDB into WebServiceSharedPrefManager.
 */
package com.pelvarel.mobileapp.universalapplication.screens.splash

import android.app.Application
import android.os.Handler
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class SplashPresenter(application: Application, splashContractView: SplashContract.View) : BasePresenter<SplashContract.View>(application), SplashContract.Presenter {

    companion object {
        /**
         * Inner delay; added to SPLASH_FIRST_DELAY_TIME it gives 1000 + 1800 = 2800 ms from
         * onSuccess to navigation.
         */
        private const val SPLASH_DELAY_TIME: Long = 1800
        private const val SPLASH_FIRST_DELAY_TIME: Long = 1000
    }

    /**
     * Handler() uses the looper of the thread that builds the presenter, so the posted runnables
     * run on that thread.
     */
    private val handler = Handler()

    init {
        setView(splashContractView, this)
    }

    override fun onSuccess() {
        // The outer post only schedules the inner one; both sit on this handler, so one
        // cancelNavigation removes whichever is pending.
        handler.postDelayed({
            handler.postDelayed({
                val myManager = PrefManager(applicationContext)
                val isFirstTime = myManager.hasShownFirstTimeLaunch()

                // Onboarding runs only while the flag is unset, and the next line sets it, so
                // onboarding is shown once.
                if (!isFirstTime) {
                    myManager.setShownFirstTimeLaunch(true)
                    view.navigateToOnboarding()
                } else {
                    val isAuthenticated = WebService.isAuthenticated(applicationContext)
                    if (isAuthenticated) {
                        val userDB = UserDB.getDefaultInstance()
                        val webServiceSharedPrefManager = WebServiceSharedPrefManager(applicationContext)
                        // userDB may be null, and then null ids are passed on.
                        webServiceSharedPrefManager.setCustomerID(userDB?.customerID)
                        WebServiceSharedPrefManager(applicationContext).setCCoreCustomerID(userDB?.cCoreCustomerId)

                        if (isLoyalty(applicationContext) && userDB?.loyaltyStatus.nullSafe()) {
                            // A non-blank id already stored is kept; only an empty or blank one is
                            // filled from the user record.
                            if (WebServiceSharedPrefManager(applicationContext).getCrowdTwistId().isNullOrBlank()) {
                                WebServiceSharedPrefManager(applicationContext).setCrowdTwistId(userDB?.crowdTwistId)
                            }
                        }
                        view.navigateToHome()
                    } else {
                        view.navigateToSignIn()
                    }


                }
            }, SPLASH_DELAY_TIME)
        }, SPLASH_FIRST_DELAY_TIME)
    }

    override fun cancelNavigation() {
        // A null token removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun saveCurrentDateWhenFirstLaunched() {
        val webServiceSharedPrefManager = WebServiceSharedPrefManager(applicationContext)
        webServiceSharedPrefManager.setDateWhenAppLaunched(TimeUtils.getCurrentDateTime())
    }
}
