/*
 * Holds a place's identity and attributes, the id of its current visit, and the set of transmitter
 * identifiers sighted there. Only uuid, name and visitID have setters; domain and attributes can
 * only be read, and the beacon set is reachable only through the membership check.
 */
package com.ralrelix.internal.places;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A place as the SDK tracks it: the current visit and the beacons now sighted there.
 */
public class InternalPlace {
    private String uuid;
    private String name;
    private String domain;
    private List<InternalAttribute> attributes;
    private String visitID;
    /**
     * The set starts empty and is never reassigned, so the check below needs no null guard and
     * returns false until identifiers are added.
     */
    private Set<String> beaconsInSight = new HashSet<String>();

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDomain() { return domain; }
    public List<InternalAttribute> getAttributes() { return attributes; }
    public String getVisitID() { return visitID; }
    public void setVisitID(String visitID) { this.visitID = visitID; }

    public boolean isCurrentlyAtBeacon(String transmitterIdentifier) {
        return beaconsInSight.contains(transmitterIdentifier);
    }
}
