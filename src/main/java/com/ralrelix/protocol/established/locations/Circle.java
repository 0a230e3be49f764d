/*
 * Holds a centre latitude and longitude and a radius, set only by the constructor; there are no
 * getters.
 */
package com.ralrelix.protocol.established.locations;

/**
 * The boundary of an established location.
 */
public class Circle {
    private double latitude;
    private double longitude;
    private double radius;


    public Circle(double latitude, double longitude, double radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
}
