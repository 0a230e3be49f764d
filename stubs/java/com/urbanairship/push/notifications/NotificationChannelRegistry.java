// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: keeps the channels and creates them in Android's NotificationManager.
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.urbanairship.PendingResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationChannelRegistry {

    private final Context context;
    private final Map<String, NotificationChannelCompat> channels = new ConcurrentHashMap<>();

    public NotificationChannelRegistry(Context context) {
        this.context = context;
    }

    public void createNotificationChannel(NotificationChannelCompat channelCompat) {
        channels.put(channelCompat.id, channelCompat);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelCompat.id, channelCompat.name, channelCompat.importance);
            channel.enableVibration(channelCompat.getShouldVibrate());
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /** The channel created under this id, or null. */
    public PendingResult<NotificationChannelCompat> getNotificationChannelCompat(String id) {
        return new PendingResult<>(channels.get(id));
    }
}
