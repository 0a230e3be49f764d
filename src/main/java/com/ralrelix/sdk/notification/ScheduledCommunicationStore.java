/*
 * An EventStore of ScheduledCommunication objects, keyed by their id.
 */
package com.ralrelix.sdk.notification;

import android.content.SharedPreferences;

import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.sdk.listeners.EventStore;

/**
 * Communications waiting for their scheduled time, by id.
 */
public class ScheduledCommunicationStore extends EventStore<String, ScheduledCommunication> {
    public ScheduledCommunicationStore(SharedPreferences preferences) {
        super(preferences, ScheduledCommunication.class);
    }

    @Override
    public String toIdentifier(ScheduledCommunication communication) {
        // The id is also the preference key; a null id would be stored under "null".
        return communication.getId();
    }
}
