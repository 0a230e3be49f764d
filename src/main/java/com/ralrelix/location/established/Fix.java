/*
 * Holds one position, an optional accuracy and a timestamp, and measures distance through
 * Centroid.meters and elapsed time to another fix.
 */
package com.ralrelix.location.established;

/**
 * One location fix kept for established-location tracking.
 */
public class Fix {
    private double latitude;
    private double longitude;
    private Double accuracy;
    private long time;

    public Double getAccuracy() { return accuracy; }
    public long getTime() { return time; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    public double metersTo(Fix other) {
        return Centroid.meters(latitude, longitude, other.latitude, other.longitude);
    }

    /**
     * Positive when other is later: this at 1000 and other at 4000 gives 3000 ms.
     */
    public long millisTo(Fix other) {
        return other.time - time;
    }

    public boolean isClose(Fix other, double meters) {
        return metersTo(other) <= meters;
    }
}
