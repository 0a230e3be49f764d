package com.qsl.faar.protocol;

/**
 * A place and its geofence, a circle or a polygon.
 */
public class Place extends BasePlace {
    private GeoFenceCircle geoFenceCircle;
    private GeoFencePolygon geoFencePolygon;

    public GeoFenceCircle getGeoFenceCircle() { return geoFenceCircle; }
    public void setGeoFenceCircle(GeoFenceCircle geoFenceCircle) { this.geoFenceCircle = geoFenceCircle; }
    public GeoFencePolygon getGeoFencePolygon() { return geoFencePolygon; }
}
