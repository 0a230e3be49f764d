package com.ralrelix.sdk.places;

/**
 * The device's state at its places, as reported to place event observers when idle.
 */
public class PlaceState {
}
