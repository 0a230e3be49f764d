package com.ralrelix.sdk.positioning;

/**
 * Told when Wi-Fi shows the device has not moved, so that its last fix still holds.
 */
public interface FixObserver {
    void addWifiFix();
}
