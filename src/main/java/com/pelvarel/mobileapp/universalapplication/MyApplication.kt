/*
 * Sets up third-party SDKs, local storage and feature flags at each process start, in a fixed
 * order inside onCreate. Airship goes first, and Firebase is initialized before its remote config
 * is requested. Realm, logging, analytics and fraud detection follow. Feature checks are copied
 * into WebServiceSharedPrefManager, which the lifecycle listener also writes when the app goes to
 * the background. Debug builds also plant a Timber tree and raise Gimbal logging, and memory
 * callbacks are passed on to Glide.
 */
package com.pelvarel.mobileapp.universalapplication

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.LifeCycleListener
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.universalapplication.flipper.FlipperClientHandler
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureIdentityCoreSessionEnabled
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isNALaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.isProductRecommendations
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.universalapplication.utils.FirebaseRemoteConfigUtil
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.ralrelix.android.Gimbal
import com.ralrelix.sdk.listeners.n
import com.ralrelix.sdk.h.b
import com.google.firebase.FirebaseApp
import com.urbanairship.Autopilot
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import timber.log.Timber

class MyApplication : MultiDexApplication() {

    /**
     * Built on first access, which is the observer registration near the end of onCreate; nothing
     * in this class resets the background flag when the app returns to the foreground.
     */
    private val lifecycleListener by lazy {
        LifeCycleListener(
                object: LifeCycleListener.LifeCycleInterface {
                    override fun onAppMoveToForeground() {}

                    override fun onAppMoveToBackground() {
                        WebServiceSharedPrefManager(applicationContext).setAppWentBackground(true)
                    }
                })
    }

    private fun setupFraudForce() {
        val configuration = FraudForceConfiguration.Builder().build()
        FraudForceManager.getInstance().initialize(configuration, this)
    }

    private fun setupLifecycleListener() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
    }

    private fun setupTimber() {
        // Release builds plant no tree, so Timber calls there produce no output.
        if (ManifestUtils.isDebug(this)) {
            Timber.plant(Timber.DebugTree())
        }
    }

    fun initAnalytics() {
        // Debug and release builds report to different analytics environment ids taken from string
        // resources.
        if (ManifestUtils.isDebug(this)) {
            AppAnalytics.getInstance(applicationContext).init(this, getString(R.string.generic_analytics_envoronment_id_global_dev))
        } else {
            AppAnalytics.getInstance(applicationContext).init(this, getString(R.string.generic_analytics_envoronment_id_global_prod))
        }

        // The prefetch cache is cleared at startup only when product recommendations are enabled.
        if (isProductRecommendations(this)) {
            AppAnalytics.getInstance(applicationContext).clearPrefetchCache()
        }
    }

    fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    fun initFirebaseRemoteConfig() {
        FirebaseRemoteConfigUtil.setupFirebaseConfig(applicationContext, 10 * 60L)
    }

    fun initFlipper() {
        FlipperClientHandler.handleFlipperInit(this)
    }

    fun initRealm() {
        RealmUtils.setup(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Airship takes off before anything else, as its content provider would on a device.
        Autopilot.automaticTakeOff(this)

        // Must run before initFirebaseRemoteConfig below, which needs an initialized FirebaseApp.
        initFirebase()

        // Set to true on every process start, not only the first.
        WebServiceSharedPrefManager(applicationContext).setFirstLaunched(true)

        initRealm()

        setupTimber()

        initAnalytics()

        setupFraudForce()

        Gimbal.setApiKey(this, "YOUR_GIMBAL_API_KEY")

        // CountryConfig gets the context and the stored country code only when the build enables
        // the country selector; otherwise it is left untouched here.
        if (BuildConfig.FEATURE_COUNTRY_SELECTOR) {
            with(CountryConfig) {
                context = applicationContext
                flavor = CountryUtils.fromPrefs(this@MyApplication).code
            }
        }

        // The feature checks are evaluated again at each start, so the stored values follow the
        // current flags.
        WebServiceSharedPrefManager(applicationContext).also { prefs ->
            prefs.setSSO(isSSO(applicationContext))
            prefs.setLoyalty(isLoyalty(applicationContext))
            prefs.setNALaunchReservation(isNALaunchReservation(applicationContext))
            prefs.setMyStore(isMyStore(applicationContext))
            prefs.setIdentityCoreSessionEnabled(isFeatureIdentityCoreSessionEnabled(applicationContext))
        }

        setupLifecycleListener()
        initFlipper()

        initFirebaseRemoteConfig()
        // Debug only: the steps below change Gimbal logging and are skipped in release builds.
        if (ManifestUtils.isDebug(this)) {
            // Enable Gimbal status logs in debug builds
            (b.s().i.c as n).b("Status_Logs", true)

            if (b.s().N.c) {
                try {
                    // Raise Gimbal's log level to DEBUG via reflection
                    val logConfigClass = Class.forName("com.ralrelix.logging.GimbalLogConfig")
                    val logLevelClass = Class.forName("com.ralrelix.logging.GimbalLogLevel")
                    val setLogLevelMethod = logConfigClass.getMethod("setLogLevel", logLevelClass)
                    if (setLogLevelMethod != null) {
                        // The log level constant is found by its name through reflection, so this
                        // code does not refer to the enum type directly.
                        val enums = logLevelClass.enumConstants as Array<Enum<*>>
                        for (e in enums) {
                            if (e.name == "DEBUG" ) {
                                setLogLevelMethod.invoke(logConfigClass, e);
                                // Stops at the first DEBUG match; because this is the end of
                                // onCreate, nothing else is skipped. Any exception from the lookup
                                // is caught, and startup continues.
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Drops Glide's memory cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Passes the system's trim level on, so Glide decides how much to release.
        Glide.get(this).trimMemory(level);
    }
}
