package com.ralrelix.sdk.location;

import com.ralrelix.sdk.gps.GeofenceEventDispatcher;

/**
 * Turns location fixes and location checks into place events for its dispatcher.
 */
public interface FixAcquirer {
    void onLocationFix(LocationFix fix);

    void restart();

    void checkForPlaceEvents();

    void setEventDispatcher(GeofenceEventDispatcher dispatcher);

    void setLocationMonitor(LocationMonitor monitor);

    LocationMonitor getLocationMonitor();
}
