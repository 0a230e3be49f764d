package com.ralrelix.sdk.geofence2;

import android.location.Location;

import com.ralrelix.sdk.location.LocationFix;

/**
 * Distances in meters between fixes, along the earth's surface.
 */
public class DistanceCalculator {
    public float distance(LocationFix from, LocationFix to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
