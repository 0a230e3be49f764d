/*
 * Describes one place arrival or departure with the place, times, coordinates and fence behind it.
 * Two getters derive protocol strings: the place uuid through the embedded place, and the event
 * type as the name of a PlaceEventType constant. The coordinates are boxed so they can be absent,
 * while the times are primitives that read 0 when unset.
 */
package com.ralrelix.internal.location.services;

import com.qsl.faar.protocol.PlaceEventType;
import com.ralrelix.internal.places.InternalPlace;

/**
 * An arrival at or departure from a place, with where and when it happened.
 */
public class InternalPlaceEvent {
    public enum InternalPlaceEventType {
        ARRIVE_EVENT, DEPART_EVENT
    }

    private InternalPlaceEventType eventType;
    private InternalPlace internalPlace;
    private long arrivalTimeMillis;
    private long departureTimeMillis;
    private Double latitude;
    private Double longitude;
    private String fenceId;
    private String fenceType;

    public InternalPlaceEventType getEventType() { return eventType; }
    public void setEventType(InternalPlaceEventType eventType) { this.eventType = eventType; }
    public InternalPlace getInternalPlace() { return internalPlace; }
    public void setInternalPlace(InternalPlace internalPlace) { this.internalPlace = internalPlace; }
    public long getArrivalTimeMillis() { return arrivalTimeMillis; }
    public void setArrivalTimeMillis(long arrivalTimeMillis) { this.arrivalTimeMillis = arrivalTimeMillis; }
    public long getDepartureTimeMillis() { return departureTimeMillis; }
    public void setDepartureTimeMillis(long departureTimeMillis) { this.departureTimeMillis = departureTimeMillis; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public String getFenceId() { return fenceId; }
    public void setFenceId(String fenceId) { this.fenceId = fenceId; }
    public void setFenceType(String fenceType) { this.fenceType = fenceType; }

    /**
     * An event without a place gives null instead of throwing.
     */
    public String getPlaceUuid() {
        return internalPlace == null ? null : internalPlace.getUuid();
    }

    /**
     * AT for an arrival, LEFT for a departure.
     */
    public String getEventTypeAsString() {
        // Any type other than DEPART_EVENT, a null type included, reads as AT.
        return eventType == InternalPlaceEventType.DEPART_EVENT ? PlaceEventType.LEFT.name() : PlaceEventType.AT.name();
    }

    /**
     * The raw fence type comes back as it was set, with no mapping, and is null if it was never
     * set.
     */
    public String getFenceTypeAsString() {
        return fenceType;
    }
}
