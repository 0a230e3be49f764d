/*
 * Measures how two location fixes disagree: the distance that their combined accuracy radii do not
 * explain, and the time between them in seconds.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location3.LocationHistory;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.location.LocationFix;

/**
 * Helper class to model the number of estimated meters a fix might be "off" from the true location.
 */
public class FixMetrics {
    public static final Logger2 LOGGER = new Logger2(FixMetrics.class.getName());
    public final DistanceCalculator distanceCalculator;
    public final Clock helper;
    public final LocationHistory accuracyModel;

    public FixMetrics(DistanceCalculator distanceCalculator, Clock helper, LocationHistory accuracyModel) {
        this.distanceCalculator = distanceCalculator;
        this.helper = helper;
        this.accuracyModel = accuracyModel;
    }

    public float excessDistance(LocationFix fix, LocationFix previous) {
        // Subtracts both accuracy radii from the measured distance and clamps at zero. Fixes 100 m
        // apart with radii 30 and 20 give 50; fixes 40 m apart give 0.
        return Math.max(0, distanceCalculator.distance(fix, previous) -
                fix.accuracy - previous.accuracy);
    }

    public float elapsedSeconds(LocationFix fix, LocationFix compareTo) {
        // Casting to float before dividing keeps fractions, so a 2500 ms gap yields 2.5 rather
        // than 2. The result is negative when compareTo is earlier than fix.
        return ((float) (compareTo.time - fix.time)) / 1000;
    }

}
