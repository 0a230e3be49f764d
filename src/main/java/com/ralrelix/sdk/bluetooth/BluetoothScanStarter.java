/*
 * Starts a BLE scan for the manager while holding the manager's lock. It gets the LE scanner from
 * the adapter, builds a scan callback from the manager's factory and scan flag, stores it on the
 * manager and starts scanning. Any failure ends in the manager's failure hook.
 */
package com.ralrelix.sdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

public class BluetoothScanStarter implements Runnable {
    public final BluetoothScanManager manager;

    public BluetoothScanStarter(BluetoothScanManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BluetoothLeScanner bluetoothLeScanner;

        BluetoothScanManager manager = this.manager;
        synchronized (manager) {
            try {
                BluetoothAdapter adapter = manager.getBluetoothAdapter();
                if (adapter != null) {
                    bluetoothLeScanner = adapter.getBluetoothLeScanner();
                } else {
                    bluetoothLeScanner = null;
                }
                // A null adapter or a null scanner skips the start, logs a warning and falls
                // through to onScanStartFailed.
                if (bluetoothLeScanner != null) {
                    BluetoothScanManager bluetoothScanManager = manager;
                    ScanCallbackFactory callbackFactory = bluetoothScanManager.scanCallbackFactory;
                    boolean scanFlag = bluetoothScanManager.scanFlag;
                    // The assignment is evaluated as an argument, so manager.scanCallback already
                    // holds the new callback when startScan runs and when its mode is logged.
                    bluetoothScanManager.startScan(bluetoothLeScanner,
                            bluetoothScanManager.scanCallback = ((DefaultScanCallbackFactory) callbackFactory).create(scanFlag));
                    BluetoothScanManager.publicLog.logger.info("Started BLE scan with mode: {}", manager.scanCallback.settings.getScanMode());
                    // Only a failed start falls through to the failure handling below
                    return;
                } else {
                    BluetoothScanManager.log.logger.warn("Could not get BluetoothLeScanner.");
                }
            } catch (Exception e) {
                BluetoothScanManager.publicLog.logger.warn("Could not start BLE scan");
                BluetoothScanManager.log.logger.warn("startBluetoothScan failed", e);
            }
            manager.onScanStartFailed();
        }

    }
}
