package com.ralrelix.internal.configuration;

/**
 * The consents sent with a configuration request.
 */
public class RequestConsents {
    private Boolean places;

    public void setPlaces(Boolean places) { this.places = places; }
}
