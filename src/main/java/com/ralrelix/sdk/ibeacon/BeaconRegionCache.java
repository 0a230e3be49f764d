package com.ralrelix.sdk.ibeacon;

import com.ralrelix.internal.ibeacon.SightingiBeacon;
import com.ralrelix.protocol.ibeacon.BeaconRegion;
import com.ralrelix.sdk.cache2.LimitedPreferenceStore;
import com.ralrelix.sdk.cache2.Store;

/**
 * The regions of each iBeacon (UUID, major and minor) that the server resolved.
 */
public class BeaconRegionCache {
    public final Store<BeaconRegion[]> store = new LimitedPreferenceStore<BeaconRegion[]>("proximity.ibeacon.regions", 1000);

    public String keyFor(SightingiBeacon sighting) {
        return sighting.getUuid() + ":" + sighting.getMajor() + ":" + sighting.getMinor();
    }
}
