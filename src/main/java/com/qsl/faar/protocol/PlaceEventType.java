package com.qsl.faar.protocol;

/**
 * Arrival at (AT) or departure from (LEFT) a place.
 */
public enum PlaceEventType {
    AT, LEFT
}
