/*
 * Builds scan callbacks whose ScanSettings pick low-latency or low-power mode; each callback
 * forwards batch results and scan failures back to the owning BluetoothScanManager.
 */
package com.ralrelix.sdk.bluetooth;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.List;

/**
 * Makes scan callbacks that pass their results to the scan manager; a low-latency scan when asked,
 * else a low-power one.
 */
public class DefaultScanCallbackFactory implements ScanCallbackFactory {
    public final BluetoothScanManager manager;

    public DefaultScanCallbackFactory(BluetoothScanManager manager) {
        this.manager = manager;
    }

    /**
     * For example, create(true) gives SCAN_MODE_LOW_LATENCY and create(false) gives
     * SCAN_MODE_LOW_POWER; the settings travel on the callback for startScan to use.
     */
    public Callback create(boolean lowLatency) {
        return new Callback(new ScanSettings.Builder()
                .setScanMode(lowLatency ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_LOW_POWER).build());
    }

    public class Callback extends ScanCallback {
        public final ScanSettings settings;

        public Callback(ScanSettings settings) {
            this.settings = settings;
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            manager.onScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The error code is dropped; the manager only logs a warning.
            manager.onScanFailed();
        }
    }
}
