package com.ralrelix.sdk.location;

import com.qsl.faar.protocol.Place;
import com.qsl.faar.protocol.PlaceEventType;

/**
 * A place event that a location check found: the place, arrival or departure, when and where.
 */
public class Rule {
    public final Place place;
    public final PlaceEventType eventType;
    public final Long time;
    public final double latitude;
    public final double longitude;

    public Rule(Place place, PlaceEventType eventType, Long time, double latitude, double longitude) {
        this.place = place;
        this.eventType = eventType;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return eventType + " " + place.getUuid() + " at " + latitude + "," + longitude + " @" + time;
    }
}
