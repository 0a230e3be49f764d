/*
 * Decides when to show the policy agreement sheet and records the user's acceptance, sending
 * analytics for the sheet's display and for the agreement.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.TimeUtils

object PolicyUpdateUtil {

    fun shouldShowPolicyAgreementSheet(context: Context): Boolean {
        // A missing preference reads as 0; the sheet needs both a timestamp outside the window and
        // the privacy-updates flag.
        val policyAgreementTimestamp = PrefManager.getLongPreference(context, "policyAgreementTimestamp", 0)
        return !TimeUtils.isTimeStampWithin90Days(policyAgreementTimestamp) && context.isPrivacyUpdatesEnabled()
    }

    fun trackPageViewWhenPolicyUpdateDisplay(context: Context) {
        val data = hashMapOf<String, String>()
        data.put("eVar43", "tou-accept-policy-update")
        AppAnalytics.getInstance(context).trackPageView("terms-of-use", data)
    }


    fun userAgreedToPolicyUpdate(context: Context) {
        val data = hashMapOf<String, String>()
        data.put("&&events", "event38")
        AppAnalytics.getInstance(context).trackEvent("tou-accept-policy-update", data)
        // The timestamp is written after the analytics event, from the device clock in
        // milliseconds.
        val prefs = PrefManager(context)
        prefs.setPolicyAgreementTimestamp(System.currentTimeMillis())
    }
}
