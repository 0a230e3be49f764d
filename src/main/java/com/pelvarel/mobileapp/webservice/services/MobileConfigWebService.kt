/*
 * Fetches the home and shop navigation lists for the locale tied to the app's site id, enqueuing
 * each request through MyCall so that the result reaches the given callback.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class MobileConfigWebService : WebService() {
    companion object {
        fun getHomeNav(context: Context, callback: CallFinishedCallback<List<HomeNavWS>>) {
            // The locale comes from the site id in the manifest, not from the device settings, and
            // getShopNav derives it the same way.
            val locale = LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))
            getInstance(context).requestInstance?.getHomeNavigationV2(locale)?.let {
                MyCall(it).enqueue(callback)
            }
        }
        fun getShopNav(context: Context, callback: CallFinishedCallback<List<HomeNavWS>>) {
            val locale = LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))
            getInstance(context).requestInstance?.getShopNavigation(locale)?.let {
                MyCall(it).enqueue(callback)
            }
        }
    }
}
