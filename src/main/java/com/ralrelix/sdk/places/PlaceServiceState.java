package com.ralrelix.sdk.places;

/**
 * The state of place monitoring, as reported to place event listeners.
 */
public class PlaceServiceState {
}
