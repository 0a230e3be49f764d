/*
 * Keeps the corners as one ordered list and offers them by index or as separate coordinate arrays.
 */
package com.qsl.faar.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The polygonal geofence of a place: its corner locations in order.
 */
public class GeoFencePolygon {
    private String id;
    private String uuid;
    private List<Location> locations = new ArrayList<Location>();

    public String getId() { return id; }
    public String getUuid() { return uuid; }
    public List<Location> getLocations() { return locations; }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to numberOfPoints() minus 1.
     */
    public Location getLocationAtIndex(int index) {
        return locations.get(index);
    }

    public int numberOfPoints() {
        return locations.size();
    }

    /**
     * Index i of this array and of retreiveLongitudes is the same corner. For example, corners
     * (1,2),(3,4) give {1,3} and {2,4}. An empty polygon gives empty arrays.
     */
    public double[] retreiveLatitudes() {
        double[] latitudes = new double[locations.size()];
        for (int i = 0; i < latitudes.length; i++) {
            latitudes[i] = locations.get(i).getLatitude();
        }
        return latitudes;
    }

    public double[] retreiveLongitudes() {
        double[] longitudes = new double[locations.size()];
        for (int i = 0; i < longitudes.length; i++) {
            longitudes[i] = locations.get(i).getLongitude();
        }
        return longitudes;
    }
}
