/*
 * Starts a BLE scan whose results the system delivers to a PendingIntent aimed at the scan
 * receiver, rather than to a callback object. Starting is queued on a single-thread executor. Each
 * received advert is queued there too, as a BeaconAdvertHandler carrying its raw bytes and RSSI,
 * so starts and adverts are handled one at a time in arrival order. A non-null scanCallback marks
 * a scan believed to be running; stop and a failed start clear it.
 */
package com.ralrelix.sdk.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.proximity.core.bluetooth.PendingIntentBluetoothScanReceiver;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.ibeacon.IBeaconProcessor;
import com.ralrelix.sdk.ibeacon.IBeaconUuidFilter;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.sighting.SightingCreator;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the BLE scan for beacons. Results arrive through {@link PendingIntentBluetoothScanReceiver}
 * and each advert is handled on the manager's own thread.
 */
public class BluetoothScanManager implements BeaconScanner {
    public static final Logger2 log = new Logger2(BluetoothScanManager.class.getName());
    public static final Logger2 publicLog = new Logger2("Gimbal");

    public final Context context;
    public final ConnectivityServices services;
    public final BeaconTypeDetector beaconTypeDetector;
    public final IBeaconUuidFilter iBeaconUuidFilter;
    public final Processors processors;
    public final SightingCreator sightingCreator = new SightingCreator();
    public final ScanCallbackFactory scanCallbackFactory = new DefaultScanCallbackFactory(this);
    /**
     * One thread, so advert handlers never run at the same time as each other or as a queued
     * start.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Made once with request code 0, so stop passes the same PendingIntent the scan was started
     * with; FLAG_MUTABLE lets the system add the scan results as extras.
     */
    public final PendingIntent scanIntent;
    public boolean scanFlag;
    public DefaultScanCallbackFactory.Callback scanCallback;

    public BluetoothScanManager(Context context, ConnectivityServices services, BeaconTypeDetector beaconTypeDetector,
                                IBeaconUuidFilter iBeaconUuidFilter, Processors processors) {
        this.context = context;
        this.services = services;
        this.beaconTypeDetector = beaconTypeDetector;
        this.iBeaconUuidFilter = iBeaconUuidFilter;
        this.processors = processors;
        this.scanIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, PendingIntentBluetoothScanReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return services.getBluetoothAdapter();
    }

    @Override
    public boolean isAvailable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // False when the device has no adapter or Bluetooth is switched off.
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void start() {
        executor.execute(new BluetoothScanStarter(this));
    }

    @Override
    public synchronized void stop() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // getBluetoothLeScanner returns null while Bluetooth is off, so in that case stop only
        // clears the callback.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanIntent);
        }
        scanCallback = null;
    }

    public void startScan(BluetoothLeScanner scanner, DefaultScanCallbackFactory.Callback callback) {
        // Null filters ask for every advert; the callback contributes only its settings, because
        // the results go to scanIntent.
        scanner.startScan(null, callback.settings, scanIntent);
    }

    public void onScanStartFailed() {
        publicLog.logger.warn("BLE scan not started");
        scanCallback = null;
    }

    public void onScanFailed() {
        publicLog.logger.warn("BLE scan failed");
    }

    public void onScanResults(List<ScanResult> results) {
        // A null list is ignored, and results without a scan record are skipped.
        if (results == null) {
            return;
        }
        for (ScanResult result : results) {
            ScanRecord record = result.getScanRecord();
            if (record != null) {
                executor.execute(new BeaconAdvertHandler(this, record.getBytes(), result.getRssi()));
            }
        }
    }

    /**
     * Where the sightings go.
     */
    public static class Processors {
        public final SightingProcessorImpl sightingProcessor;
        public final IBeaconProcessor iBeaconProcessor;

        public Processors(SightingProcessorImpl sightingProcessor, IBeaconProcessor iBeaconProcessor) {
            this.sightingProcessor = sightingProcessor;
            this.iBeaconProcessor = iBeaconProcessor;
        }
    }
}
