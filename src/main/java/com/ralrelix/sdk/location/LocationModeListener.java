package com.ralrelix.sdk.location;

/**
 * Told when the device's location mode changes; both values are null when it cannot be read.
 */
public interface LocationModeListener {
    void onLocationModeChanged(Integer mode, Boolean enabled);
}
