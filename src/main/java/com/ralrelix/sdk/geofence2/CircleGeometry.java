package com.ralrelix.sdk.geofence2;

import android.location.Location;

import com.qsl.faar.protocol.GeoFenceCircle;
import com.ralrelix.sdk.location.LocationFix;

/**
 * Measures fixes against circular geofences.
 */
public class CircleGeometry extends GeometryBase {
    public CircleGeometry(DistanceCalculator distanceCalculator) {
        super(distanceCalculator);
    }

    public float distanceToCenter(GeoFenceCircle circle, LocationFix fix) {
        float[] results = new float[1];
        Location.distanceBetween(circle.getLocation().getLatitude(), circle.getLocation().getLongitude(), fix.latitude, fix.longitude, results);
        return results[0];
    }
}
