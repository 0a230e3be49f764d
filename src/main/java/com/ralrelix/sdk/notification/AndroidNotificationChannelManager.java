package com.ralrelix.sdk.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.logging.Logger2;

/**
 * Tracks which notification channel id to use on Android 8+ and recomputes it whenever the
 * configured id preference changes.
 */
public class AndroidNotificationChannelManager implements PreferenceObserver
{
    public static final Logger2 logger = new Logger2(AndroidNotificationChannelManager.class.getName());
    public static final Logger2 channelLogger = new Logger2(AndroidNotificationChannelManager.class.getName());
    /**
     * Notifications cannot be fired on Android 8.0 (API 26) or up unless a valid notification channel id is specified.
     * If no channel id is configured, a notification channel with the default id is created automatically.
     */
    public String channelId;
    /**
     * Starts true and is reset by preference changes; the builder factory clears it after it
     * resolves the channel under this object's lock.
     */
    public boolean needsChannelLookup;
    public NotificationManager notificationManager;

    public AndroidNotificationChannelManager()
    {
        // Only a warning: the manager still registers and works on older versions, where channels
        // are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            logger.logger.warn("Using AndroidNotificationChannelManager from Android version 7.1 or older?");
        }

        needsChannelLookup = true;
        // Registers for only the channel id key, so other preference changes never trigger
        // onSettingChanged.
        CommunicationQueue communications = SdkRegistry.getInstance().settings;
        ((PreferenceHolder) communications.preferences).addObserver(this, new String[] {"Notification_Channel_ID"});
    }

    @Override
    public synchronized void onSettingChanged(String key, Object newValue)
    {
        if ("Notification_Channel_ID".equals(key))
        {
            //invalidate the notification channel id so that we do the lookup again next time we are asked to build a
            //notification.
            needsChannelLookup = true;
        }
    }

    /**
     * Lazily fetches the system service from the registry's context on first use and caches it;
     * not synchronized, so two racing callers may each fetch it.
     */
    public NotificationManager getNotificationManager()
    {
        if(notificationManager == null)
        {
            notificationManager = (NotificationManager) SdkRegistry.getInstance().connectivityServices.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
