// Stand-in for Urban Airship message center (com.urbanairship.android:urbanairship-message-center 14.x), which no registry here serves: an inbox message, unread until marked read.
package com.urbanairship.messagecenter;

import android.os.Bundle;

import java.util.Collections;
import java.util.Date;

public class Message {

    private final String messageId;
    private final String title;
    private final Date sentDate;
    private final Bundle extras;
    volatile boolean unreadClient = true;

    public Message(String messageId, String title, Date sentDate, Bundle extras) {
        this.messageId = messageId;
        this.title = title;
        this.sentDate = sentDate;
        this.extras = extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean getUnreadClient() {
        return unreadClient;
    }

    /** Deletes this message from the inbox. */
    public void delete() {
        MessageCenter.shared().getInbox().deleteMessages(Collections.singleton(messageId));
    }
}
