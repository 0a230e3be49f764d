/*
 * Holds one Android Location, set at construction, as the last known position.
 */
package com.ralrelix.sdk.location;

import android.location.Location;

/**
 * The last location known.
 */
public class LastLocation {
    public final Location location;

    public LastLocation(Location location) {
        this.location = location;
    }
}
