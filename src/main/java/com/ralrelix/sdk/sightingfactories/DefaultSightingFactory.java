package com.ralrelix.sdk.sightingfactories;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.sdk.bluetooth.ServiceAdvert;

import java.util.Date;

/**
 * Makes a sighting of a service advert: its data as payload, sighted now. Each kind of service
 * has its own packet format.
 */
public class DefaultSightingFactory {
    public byte packetFormat() {
        return 0;
    }

    public Sighting create(ServiceAdvert advert, int rssi) {
        Sighting sighting = new Sighting();
        sighting.setPayload(advert.payload);
        sighting.setRssi(rssi);
        sighting.setDate(new Date());
        sighting.setPacketFormat(packetFormat());
        return sighting;
    }
}
