package com.ralrelix.sdk.ibeacon;

import com.ralrelix.sdk.listeners.ConfigStore;

/**
 * Lets through the iBeacons whose UUID the configuration monitors.
 */
public class IBeaconUuidFilter {
    public final ConfigStore config;

    public IBeaconUuidFilter(ConfigStore config) {
        this.config = config;
    }
}
