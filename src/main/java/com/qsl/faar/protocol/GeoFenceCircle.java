package com.qsl.faar.protocol;

/**
 * The circular geofence of a place.
 */
public class GeoFenceCircle extends GeoCircle {
}
