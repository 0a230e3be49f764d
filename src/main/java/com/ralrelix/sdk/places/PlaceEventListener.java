package com.ralrelix.sdk.places;

import com.ralrelix.internal.location.services.InternalPlaceEvent;

/**
 * Told of every place event, and of departures once more on their own.
 */
public interface PlaceEventListener {
    void onPlaceEvent(InternalPlaceEvent event);

    void onPlaceDeparted(InternalPlaceEvent event);

    void handlePlaceEvent(InternalPlaceEvent event);

    void onStateChanged(PlaceServiceState state);
}
