package com.ralrelix.sdk.location;

import com.ralrelix.sdk.positioning.FixObserver;

/**
 * Follows the device through its fixes, between the places it knows.
 */
public interface LocationService extends LocationListener2, FixObserver {
}
