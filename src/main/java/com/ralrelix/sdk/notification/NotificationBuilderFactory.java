package com.ralrelix.sdk.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Random;

/*
 * This class is responsible for creating the Notification.Builder object.
 */
public class NotificationBuilderFactory
{
    public static final Logger2 logger = new Logger2(NotificationBuilderFactory.class.getName());

    public final Context context;
    public NotificationManager notificationManager;
    public Random random = new Random();
    public int smallIcon;
    
    // Used for handling notification channels on Android 8 and up.
    public AndroidNotificationChannelManager channelManager;
    
    public NotificationBuilderFactory(Context context, ConnectivityServices connectivity)
    {
        this.context = context;
        smallIcon = context.getApplicationInfo().icon;
        logger.logger.debug("Notification Icon ID: {}", smallIcon);

        this.notificationManager = (NotificationManager)connectivity.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns a builder with title, text, app icon and auto-cancel set; on Android 8+ it also
     * resolves and, if needed, creates the channel first.
     */
    public final Notification.Builder buildNotification(String contentTitle, String contentText)
    {
        Notification.Builder builder = null;
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            builder = new Notification.Builder(this.context);
        }
        else
        {
            // Created lazily without a lock, so concurrent first calls may build two managers,
            // each registering as an observer.
            if(channelManager == null)
            {
                channelManager = new AndroidNotificationChannelManager();
            }
            AndroidNotificationChannelManager manager = channelManager;
            String channelId;
            // Holding the manager's lock keeps onSettingChanged from flipping the flag between the
            // lookup and clearing it.
            synchronized (manager)
            {
                // Already inside the O-or-newer branch, so this test is always false here and
                // channelId is never null from it.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                {
                    //don't need channel id for Android SDK before 26;
                    channelId = null;
                }
                else
                {
                    if(manager.needsChannelLookup)
                    {
                        //set the notification channel ID based on what was put into the manifest.
                        CommunicationQueue communications = SdkRegistry.getInstance().settings;
                        String configuredChannelId;
                        // The cached id is read once from preferences under the queue's lock, then
                        // reused; a later preference change does not clear this cache.
                        synchronized (communications)
                        {
                            if (communications.notificationChannelId == null)
                            {
                                communications.notificationChannelId = ((PreferenceHolder) communications.preferences).preferences
                                        .getString("Notification_Channel_ID", "gimbal_default_channel_id");
                            }
                            configuredChannelId = communications.notificationChannelId;
                        }
                        // An empty or null configured id falls back to the default id, so a
                        // channel is always named.
                        if (configuredChannelId == null || configuredChannelId.isEmpty())
                        {
                            configuredChannelId = "gimbal_default_channel_id";
                        }
                        manager.channelId = configuredChannelId;

                        //If a developer is running on Android 8+ and doesn't specify a notification channel id,
                        //we will create their notification channel for them under the hood.
                        if("gimbal_default_channel_id".equals(configuredChannelId))
                        {
                            AndroidNotificationChannelManager.channelLogger.logger.info("Locus SDK notification channel ID not configured. Using default notification channel.");
                            String defaultChannelId = manager.channelId;
                            //See if they already created the default channel themselves:
                            if(manager.getNotificationManager().getNotificationChannel(defaultChannelId) == null)
                            {
                                AndroidNotificationChannelManager.channelLogger.logger.info("Creating default notification channel.");
                                //IMPORTANCE_DEFAULT will place the notification in the condensed notifications tray, but not cause it to peek into
                                //visibility on screen.  Can change this to IMPORTANCE_HIGH to make it more intrusive.
                                NotificationChannel defaultNotificationChannel = new NotificationChannel(defaultChannelId, "default", NotificationManager.IMPORTANCE_DEFAULT);
                                manager.getNotificationManager().createNotificationChannel(defaultNotificationChannel);
                            }
                        }
                        else
                        {
                            String customChannelId = manager.channelId;
                            // A custom channel is never created here; if the app has not created
                            // it, notifications built on it are dropped by the system.
                            if(manager.getNotificationManager().getNotificationChannel(customChannelId) == null)
                            {
                                AndroidNotificationChannelManager.channelLogger.logger.warn("Notifications will not display until channel with id '{}' is created.", customChannelId);
                            }

                            //If a custom channel ID was specified, delete the default one if it exists.
                            if(manager.getNotificationManager().getNotificationChannel("gimbal_default_channel_id") != null)
                            {
                                AndroidNotificationChannelManager.logger.logger.info("Deleting unused Locus default notification channel.");
                                manager.getNotificationManager().deleteNotificationChannel("gimbal_default_channel_id");
                            }
                        }
                        // Cleared only after the channel work succeeds; if a call above throws,
                        // the lookup runs again next time.
                        manager.needsChannelLookup = false;
                    }
                    channelId = manager.channelId;
                }
            }
            builder = new Notification.Builder(this.context, channelId);
        }
        
        return builder.setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(smallIcon)
            .setAutoCancel(true);
    }

}
