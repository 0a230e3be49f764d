// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: keeps the push settings, channels, provider and listeners; no push server here, so no push arrives.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.PreferenceDataStore;
import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationChannelRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {

    private final PreferenceDataStore preferenceDataStore;
    private final NotificationChannelRegistry notificationChannelRegistry;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();
    private volatile boolean userNotificationsEnabled;
    private volatile AirshipNotificationProvider notificationProvider;
    private volatile NotificationListener notificationListener;

    public PushManager(Context context) {
        preferenceDataStore = new PreferenceDataStore(context);
        notificationChannelRegistry = new NotificationChannelRegistry(context);
    }

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        // Only this field changes, unlike Airship, which also persists the setting and updates the
        // channel registration.
        userNotificationsEnabled = enabled;
    }

    public NotificationChannelRegistry getNotificationChannelRegistry() {
        return notificationChannelRegistry;
    }

    public AirshipNotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(AirshipNotificationProvider provider) {
        notificationProvider = provider;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    /**
     * Listeners are only kept here and never called, unlike Airship, which calls them as pushes
     * and tokens arrive.
     */
    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void addPushTokenListener(PushTokenListener listener) {
        pushTokenListeners.add(listener);
    }

    public PreferenceDataStore getPreferenceDataStore() {
        return preferenceDataStore;
    }
}
