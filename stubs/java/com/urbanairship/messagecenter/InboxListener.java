// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: told on the main thread when the inbox changes.
package com.urbanairship.messagecenter;

public interface InboxListener {

    void onInboxUpdated();
}
