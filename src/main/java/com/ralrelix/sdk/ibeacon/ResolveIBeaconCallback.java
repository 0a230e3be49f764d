package com.ralrelix.sdk.ibeacon;

import com.ralrelix.internal.ibeacon.SightingiBeacon;
import com.ralrelix.protocol.ibeacon.BeaconRegion;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.Arrays;

/**
 * Keeps the regions the server resolved for an iBeacon and processes the sighting with them.
 * Either way the UUID is no longer pending, so a later sighting may ask again.
 */
public class ResolveIBeaconCallback implements ResultCallback<BeaconRegion[]> {
    public final IBeaconProcessor processor;
    public final String uuid;
    public final SightingiBeacon sighting;

    public ResolveIBeaconCallback(IBeaconProcessor processor, String uuid, SightingiBeacon sighting) {
        this.processor = processor;
        this.uuid = uuid;
        this.sighting = sighting;
    }

    @Override
    public void onSuccess(BeaconRegion[] regions) {
        synchronized (processor) {
            processor.pendingUuids.remove(uuid);
        }
        if (regions != null) {
            processor.regionCache.store.put(processor.regionCache.keyFor(sighting), regions);
            processor.processRegions(sighting, Arrays.asList(regions));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        synchronized (processor) {
            processor.pendingUuids.remove(uuid);
        }
    }
}
