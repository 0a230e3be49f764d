/*
 * Wraps one Riskified beacon for the app. init starts it with a banner chosen by build flavor and
 * the stored GUID, and the other calls log request URLs, update the session token or stop location
 * updates on that same instance.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.riskified.android_sdk.RiskifiedBeaconMain
import com.riskified.android_sdk.RiskifiedBeaconMainInterface
import timber.log.Timber

object RiskifiedUtils {
    private var rxBeacon: RiskifiedBeaconMainInterface = RiskifiedBeaconMain()

    fun init(context: Context) {
        // init replaces the instance, so calls made before init reach the beacon created at field
        // initialisation.
        rxBeacon = RiskifiedBeaconMain()
        // The "fleu" banner fills a template keyed by the suffix attribute with
        // CountryUtils.suffix.
        val banner = if(BuildConfig.FLAVOR != "fleu") context.getString(R.string.adobe_banner_attr)
                     else    context.getString(R.string.adobe_banner_attr_fleu).formatWithMap(
                             mapOf(
                                 context.getString(R.string.adobe_products_string_attr_suffix) to CountryUtils.suffix))
        // A null or blank GUID starts the beacon with an empty token.
        if(WebServiceSharedPrefManager(context).getGuid().isNotNullOrBlank())   rxBeacon.startBeacon(banner, WebServiceSharedPrefManager(context).getGuid(), true, context)
        else    rxBeacon.startBeacon(banner, "", true, context)
        Timber.d("Riskified Beacon Started. Banner: %s", banner)
    }

    fun logRiskifiedRequest(context: Context, endpoint: String) {
        // Logs the full URL, built from the base URL followed by the endpoint.
        val url = WebService.getBaseUrl(context) + endpoint
        rxBeacon.logRequest(url)
        Timber.d("Riskified Log Request: %s", url)
    }

    fun removeLocationUpdates() {
        rxBeacon.removeLocationUpdates()
    }

    fun updateRiskifiedSession(context: Context) {
        // Follows the same GUID rule as init: a null or blank GUID sends an empty token.
        if(WebServiceSharedPrefManager(context).getGuid().isNotNullOrBlank())   rxBeacon.updateSessionToken(WebServiceSharedPrefManager(context).getGuid())
        else    rxBeacon.updateSessionToken("")
        Timber.d("Riskified session updated")
    }
}
