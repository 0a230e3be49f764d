package com.ralrelix.sdk.bluetooth;

/**
 * Scans for beacons.
 */
public interface BeaconScanner {
    boolean isAvailable();

    void start();

    void stop();
}
