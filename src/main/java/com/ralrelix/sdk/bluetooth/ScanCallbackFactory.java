package com.ralrelix.sdk.bluetooth;

/**
 * Makes the callbacks BLE scans start with.
 */
public interface ScanCallbackFactory {
}
