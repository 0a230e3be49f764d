// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: the holder of the device's inbox.
package com.urbanairship.messagecenter;

public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Inbox inbox = new Inbox();

    public static MessageCenter shared() {
        return INSTANCE;
    }

    public Inbox getInbox() {
        return inbox;
    }
}
