/*
 * Checks whether the installed build must or should be updated and drives the view's update
 * dialog. Remote config is fetched and activated, then the build version is compared with the
 * required and recommended minimums. When the build compares below the required minimum, that
 * minimum is saved in shared preferences, so isRequiredSet can enforce it on later runs without a
 * fetch. Feature flags are refreshed from the same config after each activation.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.pelvarel.mobileapp.core.arch.BaseContractImp
import com.pelvarel.mobileapp.core.utils.MobileConfigUtil
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.utils.FirebaseRemoteConfigUtil
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

class BasePresenterImp(application: Application, private val view: BaseContractImp.View) : AndroidViewModel(application), BaseContractImp.Presenter {

    override fun isRequiredSet(): Boolean {
        val savedApkUpdateRequiredVersion = WebServiceSharedPrefManager(getApplication<Application>().applicationContext).getRequiredVersion()
        val buildVersion = getBuildVersionName()
        // compareVersions runs only when isNotNullOrBlank passes, because && short-circuits; a
        // negative result means the forced dialog is shown.
        val isRequired = savedApkUpdateRequiredVersion.isNotNullOrBlank() &&
            MobileConfigUtil.compareVersions(buildVersion, savedApkUpdateRequiredVersion ?: "") < 0

        if (isRequired) {
            view.showUpdateDialog(true, buildVersion, savedApkUpdateRequiredVersion)
        }

        return isRequired
    }

    override fun getFirebaseRemoteConfigForKillSwitch() {
        FirebaseRemoteConfigUtil.fetchFirebaseConfig(OnCompleteListener { fetchTask ->
            if (fetchTask.isSuccessful) {
                Timber.d("Config params updated: ${fetchTask.result}")
                Timber.d("Fetch remote config success")
                FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener { activateTask ->
                    Timber.d("Fetch remote config activate")
                    val buildVersion = getBuildVersionName()
                    val requiredVersion = FirebaseRemoteConfig.getInstance().getString("minversion_required")
                    val recommendedVersion = FirebaseRemoteConfig.getInstance().getString("minversion_recommended")
                    // Required is checked before recommended, so a build below both shows only the
                    // forced dialog; the first-launched flag is cleared only when neither applies.
                    when {
                        MobileConfigUtil.compareVersions(buildVersion, requiredVersion) < 0 -> {
                            WebServiceSharedPrefManager(getApplication<Application>().applicationContext).setRequiredVersion(requiredVersion)
                            view.showUpdateDialog(true, buildVersion, requiredVersion)
                        }
                        MobileConfigUtil.compareVersions(buildVersion, recommendedVersion) < 0 -> view.showUpdateDialog(false, buildVersion, recommendedVersion)
                        else -> WebServiceSharedPrefManager(getApplication<Application>().applicationContext).setFirstLaunched(false)
                    }
                    // Flags refresh after every completed activation, whichever update branch ran.
                    FirebaseRemoteConfigUtil.updateFeatureBooleanFlagsFromFirebaseConfig(getApplication<Application>().applicationContext)
                    FirebaseRemoteConfigUtil.updateFeatureStringFirebaseConfig(getApplication<Application>().applicationContext)
                }
            } else {
                // On fetch failure nothing is saved or shown, so isRequiredSet relies on the last
                // saved value.
                Timber.d("Fetch remote config failed")
            }
        }, 600L)
    }

    /**
     * Reads the stored launch date from shared preferences as a string.
     */
    override fun getSavedAppLaunchedDate(): String =
        WebServiceSharedPrefManager(getApplication<Application>().applicationContext).getDateWhenAppLaunched()

    private fun getBuildVersionName(): String {
        // Strips the .debug and .continuous suffixes; the literal 5.2.5 has neither, so it returns
        // 5.2.5 unchanged.
        return "5.2.5".replace(".debug", "").replace(".continuous", "")
    }
}
