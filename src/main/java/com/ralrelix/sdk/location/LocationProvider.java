package com.ralrelix.sdk.location;

/**
 * Gives the last location the device knows, or null.
 */
public interface LocationProvider {
    LastLocation getLastLocation();
}
