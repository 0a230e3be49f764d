package com.ralrelix.sdk.sighting;

import com.ralrelix.sdk.logging.Logger2;

/**
 * Makes sightings out of adverts.
 */
public class SightingCreator {
    public static final Logger2 log = new Logger2(SightingCreator.class.getName());
}
