/*
 * Data holder for a circle with a settable location, radius and uuid.
 */
package com.qsl.faar.protocol;

/**
 * A circle around a location, with its radius in meters.
 */
public class GeoCircle {
    private Location location;
    /**
     * A boxed Integer, so it is null when no radius was set.
     */
    private Integer radius;
    private String uuid;

    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public Integer getRadius() { return radius; }
    public void setRadius(Integer radius) { this.radius = radius; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
