// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: a notification channel's settings.
package com.urbanairship.push.notifications;

public class NotificationChannelCompat {

    final String id;
    final CharSequence name;
    final int importance;
    private volatile boolean shouldVibrate;

    public NotificationChannelCompat(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public boolean getShouldVibrate() {
        return shouldVibrate;
    }

    public void setShouldVibrate(boolean shouldVibrate) {
        this.shouldVibrate = shouldVibrate;
    }
}
