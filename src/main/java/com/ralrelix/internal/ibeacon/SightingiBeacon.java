/*
 * Extends the generic sighting with iBeacon fields that are filled through setters. Only uuid,
 * major and minor can be read back here.
 */
package com.ralrelix.internal.ibeacon;

import com.ralrelix.proximity.core.sighting.Sighting;

/**
 * A sighting of an iBeacon: its UUID, major and minor, and measured power.
 */
public class SightingiBeacon extends Sighting {
    private String identifier;
    private String uuid;
    /**
     * Major and minor are boxed, so null means not known, unlike measuredPower, which is a
     * primitive that reads 0 when unset.
     */
    private Integer major;
    private Integer minor;
    private int measuredPower;
    private String timezone;

    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public Integer getMajor() { return major; }
    public void setMajor(Integer major) { this.major = major; }
    public Integer getMinor() { return minor; }
    public void setMinor(Integer minor) { this.minor = minor; }
    public void setMeasuredPower(int measuredPower) { this.measuredPower = measuredPower; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
}
