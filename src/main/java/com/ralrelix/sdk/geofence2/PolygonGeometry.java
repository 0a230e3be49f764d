/*
 * Polygon geometry type that only passes its distance calculator on to GeometryBase.
 */
package com.ralrelix.sdk.geofence2;

public class PolygonGeometry extends GeometryBase {
    public PolygonGeometry(DistanceCalculator distanceCalculator) {
        super(distanceCalculator);
    }
}
