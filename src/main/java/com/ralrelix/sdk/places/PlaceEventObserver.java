package com.ralrelix.sdk.places;

import com.ralrelix.internal.location.services.InternalPlaceEvent;

/**
 * Told of arrivals at and departures from places.
 */
public interface PlaceEventObserver {
    void onPlaceEntered(InternalPlaceEvent event);

    void onPlaceExited(InternalPlaceEvent event);

    void onPlaceDwelled(InternalPlaceEvent event);

    void onIdle(PlaceState state);
}
