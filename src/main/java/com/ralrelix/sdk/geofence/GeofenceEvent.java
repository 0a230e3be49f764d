package com.ralrelix.sdk.geofence;

/**
 * A crossing of a place's geofence, as the geofencing client reported it.
 */
public class GeofenceEvent {
    public enum Type {
        ARRIVE_EVENT, DEPART_EVENT
    }

    public final Type type;
    public final String fenceId;
    public final String placeId;
    public final double latitude;
    public final double longitude;
    public final long timeMillis;

    public GeofenceEvent(Type type, String fenceId, String placeId, double latitude, double longitude, long timeMillis) {
        this.type = type;
        this.fenceId = fenceId;
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeMillis = timeMillis;
    }
}
