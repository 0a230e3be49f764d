/*
 * Keeps a campaign SID in preferences with a timestamp and reports a push TID to analytics. A SID
 * arrives either in a push payload or as a plain string, and PrefManager stores it. Reading splits
 * the stored "sid_data" string on ";" and returns the SID only while its positive timestamp passes
 * the 12-hour check. Otherwise it returns a fixed default. Clearing sets that preference to null.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.urbanairship.push.PushMessage
import timber.log.Timber

object SaleTrackingUtils {
    const val KEY_SID = "SID"
    private const val KEY_TID = "TID"

    private const val DELIMITER = ";"

    /**
     * Gets the sid from prefs if still valid, otherwise returns the default sid.
     */
    fun getSidFromPreferences(context: Context): String {
        (PrefManager.getStringPreference(context, "sid_data"))?.let {
            // Trailing empty parts are dropped, so "abc;12345" gives ["abc", "12345"], with SID
            // "abc" and timestamp 12345.
            val sidDataList = it.split(DELIMITER).dropLastWhile { _it -> _it.isEmpty() }.toTypedArray()

            val sid = sidDataList[0]
            // With no second part the timestamp stays 0, which fails the check below. A
            // non-numeric second part makes parseLong throw NumberFormatException, which is not
            // caught here.
            var timeStamp: Long = 0
            if (sidDataList.size >= 2) timeStamp =
                java.lang.Long.parseLong(sidDataList[1])

            // return sid if present and still valid
            if (timeStamp > 0 && TimeUtils.isTimeStampWithin12Hrs(timeStamp)) return sid
        }

        // Returned when there is no stored data, when the timestamp is missing or zero, or when it
        // is outside the 12-hour window.
        return "5313"
    }

    fun clearSidFromPreferences(context: Context) {
        PrefManager.setStringPreference(context, "sid_data", null)
    }

    /**
     * A null message, or a payload without the "SID" key, leaves preferences unchanged.
     */
    fun saveSidToPreferences(context: Context, message: PushMessage?) {
        val sid = message?.pushBundle?.getString(KEY_SID)
        sid?.let {
            Timber.d("Push campaign SID: %s", sid)

            val prefManager = PrefManager(context)
            prefManager.setSidAndTimeStamp(sid)
        }
    }

    /**
     * Sends one "tid" event whose payload maps "tid" to the value. Nothing is tracked when the key
     * is absent.
     */
    fun sendTidToAnalytics(context: Context, message: PushMessage) {
        val tid = message.pushBundle.getString(KEY_TID)
        tid?.let {
            Timber.d("Push campaign TID: %s", tid)

            val payload = HashMap<String, String>()
            payload["tid"] = it
            AppAnalytics.getInstance(context).trackEvent("tid", payload)
        }
    }

    fun saveSidToPreferences(context: Context, sid: String?) {
        sid?.let {
            Timber.d("Storing SID: %s", sid)

            val prefManager = PrefManager(context)
            prefManager.setSidAndTimeStamp(sid)
        }
    }
}
