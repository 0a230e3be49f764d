/*
 * Ties a communication id to the place event that caused it and the time it is due. The id is
 * fixed by the constructor and has no setter, while the communication id, place event and time can
 * be replaced afterwards.
 */
package com.ralrelix.internal.communication.services;

import com.ralrelix.internal.location.services.InternalPlaceEvent;

/**
 * A communication waiting for its scheduled time, with the place event that caused it.
 */
public class ScheduledCommunication {
    private String id;
    private String communicationId;
    private InternalPlaceEvent placeEvent;
    /**
     * The class keeps this as a bare long and checks no unit; when unset it reads as 0.
     */
    private long scheduledTime;

    public String getId() { return id; }
    public String getCommunicationId() { return communicationId; }
    public void setCommunicationId(String communicationId) { this.communicationId = communicationId; }
    public InternalPlaceEvent getPlaceEvent() { return placeEvent; }
    public void setPlaceEvent(InternalPlaceEvent placeEvent) { this.placeEvent = placeEvent; }
    public long getScheduledTime() { return scheduledTime; }
    public void setScheduledTime(long scheduledTime) { this.scheduledTime = scheduledTime; }

    public ScheduledCommunication(String id) {
        this.id = id;
    }
}
