package com.ralrelix.protocol.ibeacon;

/**
 * A region an iBeacon belongs to, as the server resolves it.
 */
public class BeaconRegion {
    private String identifier;
    private String name;

    public String getIdentifier() { return identifier; }
    public String getName() { return name; }
}
