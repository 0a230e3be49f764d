/*
 * Immutable carrier for what a detector decided about one advert: the beacon type, plus the
 * service-data form and the iBeacon form of its parsed content, both kept exactly as the producer
 * passed them.
 */
package com.ralrelix.sdk.bluetooth;

import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.sdk.ibeacon.IBeaconAdvert;

/**
 * What an advert was found to be, with its parsed content.
 */
public class BeaconDetectionResult {
    public final BeaconTypeDetector.BeaconType beaconType;
    public final ServiceAdvert serviceAdvert;
    public final IBeaconAdvert iBeaconAdvert;

    public BeaconDetectionResult(BeaconTypeDetector.BeaconType beaconType, ServiceAdvert serviceAdvert, IBeaconAdvert iBeaconAdvert) {
        this.beaconType = beaconType;
        this.serviceAdvert = serviceAdvert;
        this.iBeaconAdvert = iBeaconAdvert;
    }
}
