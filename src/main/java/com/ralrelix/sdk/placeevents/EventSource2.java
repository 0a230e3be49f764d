package com.ralrelix.sdk.placeevents;

/**
 * Where the organization's places come from.
 */
public interface EventSource2 {
}
