package com.ralrelix.sdk.sightingfactories;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.sdk.bluetooth.ServiceAdvert;

/**
 * Sightings of the FEFD service, in the fourth packet format: its data holds a version byte, the
 * payload, and 4 bytes of masked data at the end.
 */
public class FefdSightingFactory extends DefaultSightingFactory {
    @Override
    public byte packetFormat() {
        return 4;
    }

    @Override
    public Sighting create(ServiceAdvert advert, int rssi) {
        Sighting sighting = super.create(advert, rssi);
        String data = advert.payload;
        if (data.length() > 10) {
            sighting.setGen4PacketVersion(data.substring(0, 2));
            sighting.setPayload(data.substring(2, data.length() - 8));
            sighting.setGen4MaskedData(data.substring(data.length() - 8));
        }
        return sighting;
    }
}
