/*
 * Measures how a location fix relates to a place's geofence, which is either a polygon or a
 * circle: the distance to its boundary, whether the fix is inside, and the geofence's overall
 * span. Each method checks for a polygon first and uses the circle only when no polygon is set.
 * Polygon distances are worked out per side in raw latitude/longitude degrees and then converted
 * to metres with android.location.Location.distanceTo. Circle distances go through the injected
 * CircleGeometry.
 */
package com.ralrelix.sdk.geofence2;

import com.qsl.faar.protocol.GeoCircle;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.GeoFencePolygon;
import com.qsl.faar.protocol.Location;
import com.qsl.faar.protocol.Place;
import com.ralrelix.sdk.location.LocationFix;

public class PlaceDistance {
    public final CircleGeometry circles;
    public final PolygonGeometry polygons;

    public PlaceDistance(CircleGeometry circleGeometry, PolygonGeometry polygonGeometry) {
        this.circles = circleGeometry;
        this.polygons = polygonGeometry;
    }

    /**
     * For a polygon, returns the metres from the fix to its nearest side. For a circle, returns
     * the absolute gap between the centre distance and the radius, so fixes inside and outside
     * both give positive values. Example: a fix 30 m from the centre of a 100 m circle returns |30
     * - 100| = 70.
     */
    public float distanceToBoundary(Place place, LocationFix locationFix) {
        if (place.getGeoFencePolygon() != null) {
            GeoFencePolygon geoFencePolygon = place.getGeoFencePolygon();
            float min = Float.MAX_VALUE;
            int numberOfPoints = geoFencePolygon.numberOfPoints();

            if (numberOfPoints > 1) {
                // strip duplicate last entry for closed polygons
                if (geoFencePolygon.getLocationAtIndex(0).equals(geoFencePolygon.getLocationAtIndex(numberOfPoints - 1))) {
                    --numberOfPoints;
                }

                // After the closing point is stripped, a side needs at least two distinct points.
                // With fewer, the method falls through and returns 0.
                if (numberOfPoints > 1) {
                    for (int i = 0; i < numberOfPoints; i++) {
                        Location locationAtIndex = geoFencePolygon.getLocationAtIndex(i);

                        // The modulo wraps the last point back to index 0, which closes the
                        // polygon. With 3 points, i=2 pairs with index 0.
                        Location locationAtIndex2 = geoFencePolygon.getLocationAtIndex((i + 1) % numberOfPoints);

                        double latitude = locationAtIndex2.getLatitude() - locationAtIndex.getLatitude();
                        double longitude = locationAtIndex2.getLongitude() - locationAtIndex.getLongitude();

                        float distance;

                        // A zero-length side, made of two equal consecutive points, would make the
                        // divisor below zero, so the distance is measured straight to that point.
                        if (latitude == 0D && longitude == 0D) {
                            double latitude2 = locationAtIndex.getLatitude();
                            double longitude2 = locationAtIndex.getLongitude();

                            android.location.Location location1 = new android.location.Location((String) null);
                            location1.setLatitude(latitude2);
                            location1.setLongitude(longitude2);

                            android.location.Location location2 = new android.location.Location(locationFix.provider);
                            location2.setLatitude(locationFix.latitude);
                            location2.setLongitude(locationFix.longitude);
                            distance = location1.distanceTo(location2);

                        } else {
                            // extrapolate along the idx'th side to find a normalized
                            // intersection of the perpendicular to the spot view
                            double unadjustedOffset = (longitude * (locationFix.longitude - locationAtIndex.getLongitude()) + (latitude * (locationFix.latitude - locationAtIndex.getLatitude()))) / (latitude * latitude + longitude * longitude);

                            // The offset t projects the fix onto the side. When t<0 the start
                            // point is kept, when t>1 the end point is used, and otherwise the
                            // foot of the perpendicular is used. Example: a side from (lat 0, lon
                            // 0) to (lat 2, lon 0) with the fix at (lat 1, lon 1) gives t = (0*1 +
                            // 2*1) / 4 = 0.5, so the measure point is (lat 1, lon 0).
                            if (!(unadjustedOffset < 0D)) {
                                if (!(unadjustedOffset > 1D)) {
                                    // offset from the start of the side
                                    // to find the measure point of the perpendicular
                                    locationAtIndex2 = new Location();
                                    locationAtIndex2.setLatitude(locationAtIndex.getLatitude() + unadjustedOffset * latitude);
                                    locationAtIndex2.setLongitude(locationAtIndex.getLongitude() + unadjustedOffset * longitude);
                                }
                                // Reached only when t is at least 0. The value is either the
                                // projected point or, when t>1, the unchanged end of the side.
                                locationAtIndex = locationAtIndex2;
                            }

                            double latitude2 = locationAtIndex.getLatitude();
                            double longitude2 = locationAtIndex.getLongitude();

                            android.location.Location location1 = new android.location.Location((String) null);
                            location1.setLatitude(latitude2);
                            location1.setLongitude(longitude2);

                            android.location.Location location2 = new android.location.Location(locationFix.provider);
                            location2.setLatitude(locationFix.latitude);
                            location2.setLongitude(locationFix.longitude);
                            distance = location1.distanceTo(location2);
                        }
                        // The smallest distance over all sides is the result.
                        min = Math.min(min, distance);
                    }
                    return min;
                }
            }
            return 0F;
        }
        CircleGeometry circleGeometry = this.circles;
        GeoFenceCircle geoFenceCircle = place.getGeoFenceCircle();
        float centerDistance = circleGeometry.distanceToCenter(geoFenceCircle, locationFix);
        // A missing radius counts as 0, so the result is then just the centre distance.
        int radius = geoFenceCircle.getRadius() != null ? geoFenceCircle.getRadius().intValue() : 0;
        return Math.abs(centerDistance - radius);
    }

    // ray casting: each side crossed by a ray from the fix toggles the result
    public boolean contains(Place place, LocationFix locationFix) {
        // For a circle, a fix exactly on the edge counts as inside because the comparison is <=.
        if (place.getGeoFencePolygon() == null) {
            CircleGeometry circleGeometry = this.circles;
            GeoFenceCircle geoFenceCircle = place.getGeoFenceCircle();
            int radius = geoFenceCircle.getRadius() != null ? geoFenceCircle.getRadius().intValue() : 0;
            return circleGeometry.distanceToCenter(geoFenceCircle, locationFix) <= radius;
        }

        GeoFencePolygon geoFencePolygon = place.getGeoFencePolygon();
        int numberOfPoints = geoFencePolygon.numberOfPoints();
        double[] retreiveLatitudes = geoFencePolygon.retreiveLatitudes();
        double[] retreiveLongitudes = geoFencePolygon.retreiveLongitudes();
        double latitude = locationFix.latitude;
        double longitude = locationFix.longitude;

        boolean odd = false;
        // j trails i by one and starts at the last point, so each pass tests the side from point j
        // to point i, including the closing side.
        for (int i = 0, j = numberOfPoints - 1; i < numberOfPoints; j=i++) {
            // Only sides that straddle the fix's longitude can meet the ray. The strict and
            // non-strict pair means a vertex lying exactly on that longitude is counted for only
            // one of its two sides.
            if (retreiveLongitudes[i] < longitude && retreiveLongitudes[j] >= longitude
                    || retreiveLongitudes[j] < longitude && retreiveLongitudes[i] >= longitude) {
                // When both ends lie at a higher latitude than the fix, the crossing would be
                // above it, and only crossings below the fix count.
                if (retreiveLatitudes[i] > latitude && retreiveLatitudes[j] > latitude) {
                    continue;

                }
                double startLatitude = retreiveLatitudes[i];
                // fraction is where the fix's longitude falls along the side. The divisor cannot
                // be zero because the straddle test requires the two longitudes to differ.
                double fraction = (longitude - retreiveLongitudes[i]) / (retreiveLongitudes[j] - retreiveLongitudes[i]);
                // Example: a side from (lat 0, lon 0) to (lat 2, lon 2) with the fix at (lat 2,
                // lon 1) gives fraction 0.5 and a crossing latitude of 1 < 2, so the parity flips.
                if (startLatitude + fraction * (retreiveLatitudes[j] - retreiveLatitudes[i]) < latitude) {
                    odd = !odd;
                }
            }
        }
        return odd;

    }

    /**
     * For a polygon, returns the metres between opposite corners of its latitude/longitude
     * bounding box. For a circle, returns twice its radius.
     */
    public float diameter(Place place) {
        float radius;
        if (place.getGeoFencePolygon() != null) {
            GeoFencePolygon geoFencePolygon = place.getGeoFencePolygon();

            int numberOfPoints = geoFencePolygon.numberOfPoints();
            double maxValue = Double.MAX_VALUE;
            double lowLat = maxValue;
            double lowLon = maxValue;
            double hiLat = 0.0;
            double hiLon = 0.0;
            for (int i = 0; i < numberOfPoints; ++i) {
                Location locationAtIndex = geoFencePolygon.getLocationAtIndex(i);
                // Adding 180 makes every coordinate non-negative, so the 0.0 starting value for
                // the maxima never exceeds a real point. The offset is subtracted again before
                // measuring.
                hiLat = Math.max(hiLat, 180D + locationAtIndex.getLatitude());
                lowLat = Math.min(lowLat, 180D + locationAtIndex.getLatitude());
                hiLon = Math.max(hiLon, locationAtIndex.getLongitude() + 180D);
                lowLon = Math.min(lowLon, locationAtIndex.getLongitude() + 180D);
            }

            android.location.Location location1 = new android.location.Location("None");
            location1.setLatitude(hiLat - 180D);
            location1.setLongitude(hiLon - 180D);

            android.location.Location location2 = new android.location.Location("None");
            location2.setLatitude(lowLat - 180D);
            location2.setLongitude(lowLon - 180D);

            radius = location1.distanceTo(location2);
        } else {
            GeoCircle geoCircle = place.getGeoFenceCircle();

            // Example: a circle with a 100 m radius gives 200.
            radius = 2 * geoCircle.getRadius().intValue();
        }
        return radius;
    }
}
