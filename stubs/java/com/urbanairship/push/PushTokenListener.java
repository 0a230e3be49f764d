// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: push token callback.
package com.urbanairship.push;

public interface PushTokenListener {

    void onPushTokenUpdated(String token);
}
