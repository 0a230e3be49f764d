/*
 * A mutable holder filled through setters. The coordinates and timestamp are kept as strings.
 */
package com.qsl.faar.protocol.analytics;

import java.util.Map;

/**
 * One analytics event, as written to the upload file.
 */
public class ClientEvent {
    private String type;
    private Map<String, String> attributes;
    private String latitude;
    private String longitude;
    private String userId;
    private String timestamp;
    /**
     * A primitive int, so it reads 0 unless set.
     */
    private int timeZoneOffset;

    public void setType(String type) { this.type = type; }
    public Map<String, String> getAttributes() { return attributes; }
    /**
     * Stores the given map itself without copying it, so later changes to that map show up in the
     * event.
     */
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
    /**
     * Strings, so the caller chooses the number format; both are null until set.
     */
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setTimeZoneOffset(int timeZoneOffset) { this.timeZoneOffset = timeZoneOffset; }
}
