package com.ralrelix.sdk.delayedplace;

import android.content.SharedPreferences;

import com.ralrelix.internal.place.DelayPlaceEvent;
import com.ralrelix.sdk.listeners.EventStore;
import com.ralrelix.sdk.logging.Logger2;

/**
 * Place events held back until their scheduled time, by id.
 */
public class DelayedPlaceEventStore extends EventStore<String, DelayPlaceEvent> {
    public static final Logger2 LOGGER = new Logger2(DelayedPlaceEventStore.class.getName());

    public DelayedPlaceEventStore(SharedPreferences preferences) {
        super(preferences, DelayPlaceEvent.class);
    }

    @Override
    public String toIdentifier(DelayPlaceEvent event) {
        return event.getId();
    }
}
