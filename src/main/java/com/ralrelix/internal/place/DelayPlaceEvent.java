package com.ralrelix.internal.place;

import com.ralrelix.internal.location.services.InternalPlaceEvent;

/**
 * A place event held back until its scheduled time, for the transmitter that caused it.
 */
public class DelayPlaceEvent {
    private String id;
    private InternalPlaceEvent placeEvent;
    private long scheduledTime;
    private String transmitterIdentifier;

    public String getId() { return id; }
    public InternalPlaceEvent getPlaceEvent() { return placeEvent; }
    public long getScheduledTime() { return scheduledTime; }
    public String getTransmitterIdentifier() { return transmitterIdentifier; }
}
