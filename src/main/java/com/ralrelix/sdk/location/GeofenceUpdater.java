package com.ralrelix.sdk.location;

/**
 * Gets location fixes on request and hands each one to its listeners.
 */
public interface GeofenceUpdater {
    void add(LocationListener2 listener);

    LocationFix requestLocation();

    LocationFix requestLocationWithHint(LocationFix hint);
}
