/*
 * Changes server and feature settings for the secret screen, then refreshes Firebase Remote
 * Config. reset and setBaseUrl both end by calling updateFirebaseConfig. That method chains fetch,
 * activate and flag updates asynchronously before reporting to the view. Switching the base URL
 * may also start an asynchronous logout whose callbacks delete user data on either outcome.
 */
package com.pelvarel.mobileapp.universalapplication.screens.secret

import android.app.Application
import com.pelvarel.mobileapp.core.extensions.getServerEnvironment
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.FirebaseRemoteConfigUtil
import com.pelvarel.mobileapp.universalapplication.utils.PaymentMethodManager
import com.pelvarel.mobileapp.webservice.models.LogoutWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SecretPresenter(application: Application, view: SecretContract.View) :
    BasePresenter<SecretContract.View>(application),
    SecretContract.Presenter {
    init {
        // Registers the view with the base presenter at construction, so the remote config
        // callbacks below can use view.
        setView(view, this)
    }

    /**
     * Runs on both logout success and failure, so local user data is deleted even when the server
     * call fails.
     */
    private fun cleanupAfterSignout() {
        CountDownTimerManager.getInstance(0L, 0L, null)?.start()
        deleteUserData()
    }

    private fun performSignOut() {
        UserWebService.getUserLogout(applicationContext, object : CallFinishedCallback<LogoutWS> {
            override fun onFailure(error: WebServiceError) {
                cleanupAfterSignout()
            }

            override fun onSuccess(result: LogoutWS) {
                cleanupAfterSignout()
            }
        })
    }

    override fun reset() {
        WebService.reset(applicationContext)
        // Each call creates its own PrefManager; these switches are turned off and the country
        // lists cleared before updateFirebaseConfig runs.
        PrefManager(applicationContext).setEnableSsoNative(false)
        PrefManager(applicationContext).setEnableSSO(false)
        PrefManager(applicationContext).setEnableLoyalty(false)
        PrefManager(applicationContext).setEnableHeadStart(false)
        PrefManager(applicationContext).setEnableBOPIS(false)
        PrefManager(applicationContext).setDCTCountries("")
        PrefManager(applicationContext).setDCTScanLearnCountries("")
        PrefManager(applicationContext).setDCTNativePDPCountries("")
        PrefManager(applicationContext).setDCTFLXCountries("")
        PrefManager(applicationContext).setLoqateCountries("")
        updateFirebaseConfig()
    }

    override fun setBaseUrl(baseUrl: String) {
        // When WebService reports an authenticated session, logout starts first; it runs
        // asynchronously, so the URL switch below does not wait for it.
        if (WebService.isAuthenticated(applicationContext) &&
            ("footaction" != "fleu")) {
            performSignOut()
        }
        WebService.setBaseUrl(applicationContext, baseUrl)
        // Runs after the new base URL is stored, so it works with the updated WebService
        // configuration.
        PaymentMethodManager.getPaymentMethodsAndCache(applicationContext)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        val kibanaString = baseUrl.getServerEnvironment()
        mFirebaseAnalytics.setUserProperty("mobile_server_env", kibanaString)

        updateFirebaseConfig()
    }

    override fun updateFirebaseConfig() {
        // Runs once activation completes, whatever its result, since the task is not inspected; it
        // updates boolean and string feature settings from the config and reports success.
        val updateListener = OnCompleteListener<Boolean> { task: Task<Boolean?> ->
            FirebaseRemoteConfigUtil.updateFeatureBooleanFlagsFromFirebaseConfig(applicationContext)
            FirebaseRemoteConfigUtil.updateFeatureStringFirebaseConfig(applicationContext)
            view.showUpdateMessage("Firebase Remote Config updated")
            view.updateSuccessful()
        }

        // On a failed fetch the view still gets updateSuccessful after the failure message, so
        // updateSuccessful marks the end of the refresh rather than a success.
        val activatedConfigListener = OnCompleteListener<Void> { task: Task<Void> ->
            if (task.isSuccessful) {
                FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(updateListener)
            } else {
                view.showUpdateMessage("Firebase Remote Config update failed!")
                view.updateSuccessful()
            }
        }

        // 60 * 10 gives 600 seconds, passed to the fetch helper as the minimum fetch interval.
        val minimumFetchIntervalInSeconds = (60 * 10).toLong() // 10 minutes
        FirebaseRemoteConfigUtil.fetchFirebaseConfig(activatedConfigListener, minimumFetchIntervalInSeconds)
    }
}
