package com.ralrelix.sdk.sightingfactories;

/**
 * Sightings of adverts that carry the SDK's service UUID.
 */
public class ServiceUuidSightingFactory extends DefaultSightingFactory {
    @Override
    public byte packetFormat() {
        return 2;
    }
}
