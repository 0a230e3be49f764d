package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.visit.Visit2;

/**
 * Estimates how soon the device could reach the nearest place, travelling at its speed.
 */
public abstract class TravelTimeEstimator {
    /**
     * Meters to the edge of the nearest place; 0 when inside one or when unknown.
     */
    public abstract float distanceToNearestPlace();

    /**
     * Meters per second the device may travel at.
     */
    public abstract float travelSpeed();

    public long secondsUntilReachable(Visit2 visit) {
        return (long) (distanceToNearestPlace() / travelSpeed());
    }
}
