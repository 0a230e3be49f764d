/*
 * Sets up Firebase Remote Config and feeds its values into the app's feature flags.
 * setupFirebaseConfig applies the minimum fetch interval and the defaults from
 * R.xml.remote_config_defaults, and tags Analytics with properties derived from the web service
 * base URL. The same defaults XML also supplies the list of flag keys: it is split into
 * boolean-looking and other entries. For each key, the current value is then read from the shared
 * Remote Config instance and passed on as a map. Those reads return whatever the singleton holds
 * at that moment, so they depend on earlier setup and fetches.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.core.extensions.getBuildType
import com.pelvarel.mobileapp.core.extensions.getServerEnvironment
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.services.WebService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser

import timber.log.Timber

object FirebaseRemoteConfigUtil {

    /**
     * refreshTime is the minimum fetch interval in seconds. Settings and defaults are applied
     * asynchronously, so code that runs right after this call may not see them yet.
     */
    fun setupFirebaseConfig(context: Context, refreshTime: Long) {
        val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(refreshTime)
                .build()
        config.setConfigSettingsAsync(configSettings)
        config.setDefaultsAsync(R.xml.remote_config_defaults)

        val firebaseStoreAnalytics = FirebaseAnalytics.getInstance(context)
        // The base URL is looked up separately for each property and for the log line. If it is
        // null, the safe call passes a null value for the property.
        firebaseStoreAnalytics.setUserProperty("mobile_server_env", WebService.getBaseUrl(context)?.getServerEnvironment())
        firebaseStoreAnalytics.setUserProperty("mobile_build_type", WebService.getBaseUrl(context)?.getBuildType())
        Timber.d("WebService.getBaseUrl(context): %s",WebService.getBaseUrl(context))
    }

    /**
     * refreshTime is passed to fetch as the cache expiration in seconds for this call only. The
     * listener receives the fetch task's outcome, whether it succeeded or failed.
     */
    fun fetchFirebaseConfig(listener: OnCompleteListener<Void>, refreshTime: Long) {
        FirebaseRemoteConfig.getInstance().apply {
            fetch(refreshTime)
                    .addOnCompleteListener(listener)
        }
    }

    /**
     * A default counts as boolean only when its string form is exactly "true" or "false", and the
     * match is case-sensitive. For example, "TRUE" or "1" falls through to the string map instead.
     */
    fun getDefaultBooleanFeatureFlags(context: Context): Map<String, Boolean> {
        return DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
                .filter { it.value.toString().equals("true") || it.value.toString().equals("false") }
                .mapValues { it.value.toString().toBoolean() }
    }

    /**
     * This filter is the exact negation of the boolean one, so each default key ends up in exactly
     * one of the two maps.
     */
    fun getDefaultStringFeatureFlags(context: Context): Map<String, String> {
        return DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
                .filterNot { it.value.toString().equals("true") || it.value.toString().equals("false") }
                .mapValues { it.value.ifNull() }
    }

    /**
     * Only keys present in the defaults XML are read. A key that exists only on the server is
     * never picked up here.
     */
    fun updateFeatureBooleanFlagsFromFirebaseConfig(context: Context) {
        val resultConditional = getDefaultBooleanFeatureFlags(context)
                .mapValues { FirebaseRemoteConfig.getInstance().getBoolean(it.key) }

        updateFeaturesBooleanFromFirebaseConfig(context, resultConditional)
    }

    fun updateFeatureStringFirebaseConfig(context: Context) {
        val resultString = getDefaultStringFeatureFlags(context)
                .mapValues { FirebaseRemoteConfig.getInstance().getString(it.key) }

        updateFeaturesStringFromFirebaseConfig(context, resultString)
    }

}
