/*
 * Holds the iBeacon pipeline's shared state: feature switches, the cache of resolved regions and
 * the UUIDs whose resolution is still in flight. It turns resolved regions into beacon fence
 * visits. ResolveIBeaconCallback fills the cache, calls processRegions and clears pendingUuids,
 * holding this processor's monitor while it clears them.
 */
package com.ralrelix.sdk.ibeacon;

import com.ralrelix.internal.ibeacon.SightingiBeacon;
import com.ralrelix.protocol.ibeacon.BeaconRegion;
import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.proximity.impl.InternalBeaconFenceVisit;
import com.ralrelix.sdk.beacon.BeaconUuidRegistry;
import com.ralrelix.sdk.network.UploadChannel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles iBeacon sightings: uploads them as sightings, and records a visit of each region the
 * beacon belongs to.
 */
public class IBeaconProcessor {
    public final Features features = new Features();
    public final SightingProcessorImpl sightingProcessor;
    public final BeaconRegionCache regionCache = new BeaconRegionCache();
    public final UploadChannel uploadChannel;
    /**
     * UUIDs with a resolve request in flight; the callback removes entries while synchronized on
     * this processor.
     */
    public final Set<String> pendingUuids = new HashSet<String>();

    public IBeaconProcessor(SightingProcessorImpl sightingProcessor, UploadChannel uploadChannel) {
        this.sightingProcessor = sightingProcessor;
        this.uploadChannel = uploadChannel;
    }

    /**
     * A null list records nothing. Each region stores a new visit under its identifier; the visit
     * carries a fresh random id, the beacon UUID, the sighting time and the RSSI.
     */
    public void processRegions(SightingiBeacon sighting, List<BeaconRegion> regions) {
        if (regions == null) {
            return;
        }
        for (BeaconRegion region : regions) {
            BeaconUuidRegistry.getInstance().beaconSource.visits.put(region.getIdentifier(), new InternalBeaconFenceVisit(
                    UUID.randomUUID().toString(), sighting.getUuid(), BeaconTypeDetector.BeaconType.IBEACON, sighting.giveDate(), sighting.getRssi()));
        }
    }

    public static class Features {
        /**
         * Both switches start false.
         */
        public final AtomicBoolean sightingsEnabled = new AtomicBoolean();
        public final AtomicBoolean regionsEnabled = new AtomicBoolean();
    }
}
