/*
 * Holds one stay of the device within range of a beacon transmitter as plain read-only state. The
 * constructor takes the visit id, the transmitter, its detected beacon type, the arrival time and
 * the signal strength at arrival. The getters hand the fields back as stored.
 */
package com.ralrelix.proximity.impl;

import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;

import java.util.Date;

/**
 * A stay in range of a beacon: when it began and ended, at what signal, and where.
 */
public class InternalBeaconFenceVisit {
    private String visitId;
    private String transmitterIdentifier;
    private BeaconTypeDetector.BeaconType beaconType;
    private Date arrivalDate;
    private Date departureDate;
    /**
     * Signal strength of the sighting at arrival; it is a boxed Integer, so null is allowed where
     * no reading was given.
     */
    private Integer arrivalRSSI;
    private Double latitude;
    private Double longitude;

    public InternalBeaconFenceVisit(String visitId, String transmitterIdentifier, BeaconTypeDetector.BeaconType beaconType, Date arrivalDate, Integer arrivalRSSI) {
        this.visitId = visitId;
        this.transmitterIdentifier = transmitterIdentifier;
        this.beaconType = beaconType;
        this.arrivalDate = arrivalDate;
        this.arrivalRSSI = arrivalRSSI;
    }

    public String getVisitId() { return visitId; }
    public String getTransmitterIdentifier() { return transmitterIdentifier; }
    public BeaconTypeDetector.BeaconType getBeaconType() { return beaconType; }
    public Date getArrivalDate() { return arrivalDate; }
    public Date getDepartureDate() { return departureDate; }
    public Integer getArrivalRSSI() { return arrivalRSSI; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
