package com.ralrelix.proximity.core.service.protocol;

/**
 * Asks the server for the regions of an iBeacon.
 */
public class ResolveIBeaconRequest {
    private String uuid;
    private Integer major;
    private Integer minor;

    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setMajor(Integer major) { this.major = major; }
    public void setMinor(Integer minor) { this.minor = minor; }
}
