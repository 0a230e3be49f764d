/*
 * Estimates the device's speed from the two newest fixes in the shared location history, with a
 * fixed floor under every answer.
 */
package com.ralrelix.sdk.history;

import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location3.LocationHistory;

/**
 * Reads the device's speed off its recent fixes.
 */
public class LocationHistoryHandler {
    /**
     * The speed assumed at the least, in meters per second (126 km/h).
     */
    public static final float MIN_TRAVEL_SPEED = 35f;

    public final Clock clock;
    public final LocationHistory history;
    public final DistanceCalculator distanceCalculator;
    public final ConfigStore config;

    public LocationHistoryHandler(Clock clock, LocationHistory history, DistanceCalculator distanceCalculator, ConfigStore config) {
        this.clock = clock;
        this.history = history;
        this.distanceCalculator = distanceCalculator;
        this.config = config;
    }

    /**
     * Speed is the distance between the two newest fixes divided by their time gap, times 1000
     * because fix times are in milliseconds. For example, 500 over 10000 ms gives 50, which is
     * returned; 100 over 10000 ms gives 10, which is raised to 35.
     */
    public float travelSpeed() {
        int size = history.history.size();
        if (size > 1) {
            LocationFix last = history.history.get(size - 1);
            LocationFix previous = history.history.get(size - 2);
            long millis = last.time - previous.time;
            // A gap of zero or less, from equal or out-of-order timestamps, would divide by zero
            // or give a negative speed, so the floor is used.
            if (millis > 0) {
                return Math.max(MIN_TRAVEL_SPEED, distanceCalculator.distance(previous, last) * 1000f / millis);
            }
        }
        // With fewer than two fixes no speed can be measured.
        return MIN_TRAVEL_SPEED;
    }
}
