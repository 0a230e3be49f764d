/*
 * Wraps the list of established locations as one upload body; the list is stored and returned as
 * passed, without a copy.
 */
package com.ralrelix.protocol.established.locations;

import java.util.List;

/**
 * The established locations of one upload.
 */
public class EstablishedLocations {
    private List<EstablishedLocation> locations;

    public List<EstablishedLocation> getLocations() { return locations; }
    public void setLocations(List<EstablishedLocation> locations) { this.locations = locations; }
}
