/*
 * Immutable record of one position fix, built either from raw values or from an Android Location.
 */
package com.ralrelix.sdk.location;

import android.location.Location;

/**
 * One position fix: where, how accurate in meters, from which provider and when.
 */
public class LocationFix {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final String provider;
    public final long time;

    public LocationFix(double latitude, double longitude, float accuracy, String provider, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.provider = provider;
        this.time = time;
    }

    /**
     * Copies the Location's fields once; later changes to that Location are not seen.
     */
    public LocationFix(Location location) {
        this(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getProvider(), location.getTime());
    }

    @Override
    public String toString() {
        // Example: a gps fix at 1.5,2.5 with accuracy 10 and time 1000 prints "gps 1.5,2.5
        // +/-10.0m @1000".
        return provider + " " + latitude + "," + longitude + " +/-" + accuracy + "m @" + time;
    }
}
