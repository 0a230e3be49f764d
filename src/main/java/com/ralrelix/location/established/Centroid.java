package com.ralrelix.location.established;

import java.util.List;

/**
 * The mean position of a set of fixes and the radius that holds them.
 */
public class Centroid {
    private double latitude;
    private double longitude;
    private double radius;

    public Centroid(List<Fix> fixes) {
        for (Fix fix : fixes) {
            latitude += fix.getLatitude() / fixes.size();
            longitude += fix.getLongitude() / fixes.size();
        }
        for (Fix fix : fixes) {
            radius = Math.max(radius, meters(latitude, longitude, fix.getLatitude(), fix.getLongitude()));
        }
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getRadius() { return radius; }

    public double metersTo(Centroid other) {
        return meters(latitude, longitude, other.latitude, other.longitude);
    }

    /**
     * Close when the two circles come within padding meters of each other, or the centres lie
     * within maxDistance meters.
     */
    public boolean isClose(Centroid other, double padding, double maxDistance) {
        double distance = metersTo(other);
        return distance - radius - other.radius <= padding || distance <= maxDistance;
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }
}
