package com.ralrelix.internal.protocol;

/**
 * Which geofences are kept around the device's own location: the tight (50 m) and the safety
 * (2250 m) one, one of them, or none.
 */
public enum UserLocationGeofenceMode {
    TIGHT_AND_SAFETY, TIGHT, SAFETY, OFF
}
