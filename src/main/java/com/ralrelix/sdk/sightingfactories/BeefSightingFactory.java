package com.ralrelix.sdk.sightingfactories;

/**
 * Sightings of the BEEF service.
 */
public class BeefSightingFactory extends DefaultSightingFactory {
    @Override
    public byte packetFormat() {
        return 1;
    }
}
