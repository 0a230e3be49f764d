/*
 * Groups attribute key names in nested enums, one enum per event family.
 */
package com.qsl.faar.protocol.analytics;

/**
 * Attribute keys of analytics events, by event family.
 */
public class AttributeType {
    /**
     * Covers place, geofence and beacon events.
     */
    public enum V2_EVENTS {
        EVENT_TYPE, FENCE_TYPE, FENCE_ID, PLACE_ID, PLACE_NAME, AT_TIME, LEFT_TIME, VISIT_ID, DOMAIN, BEACON_TYPE,
        BEACON_ACTUAL_RSSI
    }

    public enum CONTENT {
        CONTENT_ID, TRIGGER_TYPE, TRIGGER_ID, PLACE_EVENT_TYPE
    }

    public enum USER_CONTEXT {
        IDENTIFIER
    }
}
