/*
 * Turns iBeacon handling on or off by setting both the sightings and regions feature flags of the
 * shared IBeaconProcessor, so each call leaves the two flags equal.
 */
package com.ralrelix.sdk.beacon;

import com.ralrelix.sdk.ibeacon.IBeaconProcessor;

/**
 * Switches iBeacon sightings and regions on and off together.
 */
public class IBeaconVisitProcessor {
    public final IBeaconProcessor processor;

    public IBeaconVisitProcessor(IBeaconProcessor processor) {
        this.processor = processor;
    }

    public void enable() {
        processor.features.sightingsEnabled.set(true);
        processor.features.regionsEnabled.set(true);
    }

    public void disable() {
        processor.features.sightingsEnabled.set(false);
        processor.features.regionsEnabled.set(false);
    }
}
