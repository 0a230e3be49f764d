package com.ralrelix.sdk.bluetooth;

/**
 * Takes sightings resolved to transmitters.
 */
public interface SightingListener {
}
