/*
 * Builds a fixed list of 5121 beacon UUIDs and hands it to a BeaconTypeDetector. The detector, a
 * sighting cache and a VisitRepository are exposed through one shared instance. Each UUID comes
 * from formatting a hex counter into a string template and parsing it. getInstance creates the
 * registry on first use and returns the same object afterwards.
 */
package com.ralrelix.sdk.beacon;

import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.sdk.sighting.SightingCache;
import com.ralrelix.sdk.storage.VisitRepository;
import com.ralrelix.sdk.uuid.UuidUtils;

import java.nio.ByteOrder;
import java.util.UUID;

public class BeaconUuidRegistry {

    public static BeaconUuidRegistry instance;

    public final SightingCache cache;

    public BeaconTypeDetector detector;

    public VisitRepository beaconSource;

    public BeaconUuidRegistry() {
        cache = new SightingCache();
        
        // 0x1401 is 4096 + 1024 + 1, exactly the three groups filled below. If parsing throws, the
        // error is logged and the detector still receives the array, with any unfilled slots left
        // null.
        UUID[] all = new UUID[0x1401];
        int i = 0;
        try {
            for (int uuid = 0x000; uuid <= 0xFFF; uuid++) {
                all[i++] = UUID.fromString("773956a0-ae62-11e1-b702-0002a5d5c" + String.format("%03x", uuid));
            }

            for (int i2 = 0x000; i2 <= 0x3FF; i2++) {
                // i2 runs from 0 to 0x3FF, so the three hex digits span 800 to bff; for example,
                // i2 = 5 yields 960c4805.
                String uuidDetermine =  "960c4"+ String.format("%03x", 0x800 + i2) + "-244c-11e2-b299-00a0c60077ad";
                String uui = UuidUtils.formatUuid(uuidDetermine);
                UuidUtils.logger.logger.trace("UUID in String is : {}", new Object[]{uui});
                all[i++] = UUID.fromString(uuidDetermine);
            }

            String uuidDetermine =  "960c4f80-244c-11e2-b299-00a0c60077ad";
            all[i++] = UUID.fromString(uuidDetermine);

            UuidUtils.logger.logger.trace("BYTE ORDER NATIVE IS  :{}", new Object[]{ByteOrder.nativeOrder()});
            
        } catch (Exception e) {
            UuidUtils.taggedLogger.logger.error("Got exception while creating UUIDs", new Object[]{e});
        }

        detector = new BeaconTypeDetector(all);
        beaconSource = new VisitRepository("gimbalBeacons");
    }

    public static BeaconUuidRegistry getInstance() {
        if (instance == null) {
            instance = new BeaconUuidRegistry();
        }
        return instance;
    }

}
