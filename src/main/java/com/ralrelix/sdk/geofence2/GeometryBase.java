/*
 * Base for geometry types; its constructor accepts a distance calculator but stores nothing.
 */
package com.ralrelix.sdk.geofence2;

public abstract class GeometryBase {
    public GeometryBase(DistanceCalculator distanceCalculator) {
    }
}
