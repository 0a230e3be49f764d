package com.qsl.faar.protocol.analytics;

/**
 * Types of analytics events, by event family.
 */
public class EventType {
    public enum V2_EVENTS {
        PLACE, GIMBAL_PLACE, GEOFENCE, BEACON
    }

    public enum CONTENT {
        CONTENT_DELIVERED, CONTENT_NOTIFIED
    }
}
