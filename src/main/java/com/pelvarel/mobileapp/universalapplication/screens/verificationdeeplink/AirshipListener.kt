package com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink

import android.content.Context

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.utils.SaleTrackingUtils
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener

import java.util.HashMap

import timber.log.Timber

/**
 * Receives Airship channel, push and notification callbacks; only channel changes and opened
 * notifications have effects beyond logging.
 */
class AirshipListener(context: Context) : NotificationListener, PushListener, AirshipChannelListener,
    PushTokenListener {

    // Set context
    private val context: Context = context

    /**
     * Persists the channel ID and reports it to analytics once per distinct value, so repeated
     * create/update callbacks with the same ID fire no duplicate event.
     */
    private fun trackChannelID(channelID: String?) {
        // Null or blank IDs are dropped before touching preferences, so a saved ID is never
        // overwritten with an empty one.
        if (channelID == null || channelID.isBlank()) {
            return
        }

        // Get channel ID from app preference
        val prefManager = WebServiceSharedPrefManager(context)
        // The stored value is the last ID tracked; comparing against it is what suppresses
        // duplicate events.
        val incomingChannelID = prefManager.getChannelID()

        // Only store and track when no channel ID is saved yet or the saved one differs
        if (incomingChannelID == null || incomingChannelID.isBlank() || incomingChannelID != channelID) {

        // Save channel ID
        prefManager.setChannelID(channelID)

        // Track channel ID (channel created or updated)
        val params = HashMap<String, String>()
        params["ua_channel_id"] = channelID
        val appAnalytics = AppAnalytics.getInstance(context)
        appAnalytics.trackEvent("ua_channel_id", params)
        }
    }

    /**
     * Created and updated both go through the same dedupe, so an update carrying an unchanged ID
     * tracks nothing.
     */
    override fun onChannelCreated(channelId: String) {
        trackChannelID(channelId)
        Timber.d("Channel created. Channel Id:" + channelId + ".")
    }

    override fun onChannelUpdated(channelId: String) {
        trackChannelID(channelId)
        Timber.d("Channel updated. Channel Id:" + channelId + ".")
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        Timber.d("Notification background action button opened. Button ID: " + actionButtonInfo.buttonId +
                ". NotificationId: " + notificationInfo.notificationId)
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        Timber.d("Notification dismissed. Alert: " + notificationInfo.message.alert +
                ". Notification ID: " + notificationInfo.notificationId)
    }

    /**
     * The return value decides whether Airship opens the launcher activity; true suppresses it
     * when the message carries a deep link or message center action, under either long or short
     * key.
     */
    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        Timber.d("Notification action button opened. Button ID: " + actionButtonInfo.buttonId + ". NotificationId: " + notificationInfo.notificationId)

        val actions = notificationInfo.message.actions
        // If the push notification is being opened with a deep link, return true to tell Urban Airship to not open the launcher activity
        return actions.containsKey("deep_link_action") ||
                actions.containsKey("^d") ||
                actions.containsKey("open_mc_action") ||
                actions.containsKey("^mc")
    }

    /**
     * SID and TID are recorded on every open, before the launcher decision, whether or not a deep
     * link is present.
     */
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        Timber.d("Notification opened. Alert: " + notificationInfo.message.alert + ". NotificationId: " + notificationInfo.notificationId)

        val actions = notificationInfo.message.actions
        // Save SID to prefs for Sale analytics
        val pushMessage = notificationInfo.message
        // Runs before the return so sale attribution is kept even when the launcher is skipped.
        SaleTrackingUtils.saveSidToPreferences(context, pushMessage)

        // Send TID to analytics for Sale analytics
        SaleTrackingUtils.sendTidToAnalytics(context, pushMessage)

        // If the push notification is being opened with a deep link, return true to tell Urban Airship to not open the launcher activity.
        return actions.containsKey("deep_link_action") ||
                actions.containsKey("^d") ||
                actions.containsKey("^mc") ||
                actions.containsKey("open_mc_action") ||
                actions.containsKey("^u")
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        Timber.d("Notification posted. Alert: " + notificationInfo.message.alert + ". NotificationId: " + notificationInfo.notificationId)
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Timber.d("Received push message. Alert: " + message.alert + ". posted notification: " + notificationPosted)
    }

    override fun onPushTokenUpdated(token: String) {
        Timber.d("Airship Token: %s", token)
    }
}
