package com.ralrelix.sdk.sighting;

/**
 * Told when Bluetooth is switched on or off, with the adapter's new state.
 */
public interface ScanEventListener {
    void onScanEvent(int state);
}
