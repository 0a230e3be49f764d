package com.ralrelix.location.established;

/**
 * An uploaded visit that also knows its location and when it began.
 */
public class ExtendedVisit extends com.ralrelix.protocol.established.locations.Visit {
    private final String locationId;
    private final long createdAt;

    public ExtendedVisit(String locationId, long createdAt) {
        this.locationId = locationId;
        this.createdAt = createdAt;
    }

    public String locationId() {
        return locationId;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
