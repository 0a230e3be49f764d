package com.ralrelix.sdk.sighting;

/**
 * Takes the beacon sightings in.
 */
public interface SightingProcessor {
}
