/*
 * Handles BLE scan results delivered by a PendingIntent broadcast and forwards either the failure
 * or the results to the registry's scan manager.
 */
package com.ralrelix.proximity.core.bluetooth;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import com.ralrelix.sdk.config.ConfigRegistry;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import com.ralrelix.sdk.util.SdkUtils;

public class PendingIntentBluetoothScanReceiver extends BroadcastReceiver {
    public static final Logger2 logger = new Logger2(PendingIntentBluetoothScanReceiver.class.getName());

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the application context before the registry is read.
        SdkUtils.a(context.getApplicationContext());

        // An absent error extra defaults to 0 and is treated as success.
        int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 0);
        if ( errorCode != 0 ) {
            logger.logger.warn("BLE scan error code {}", new Object[]{errorCode});
            ConfigRegistry.getInstance().scanManager.onScanFailed();
        }
        else {
            // Null if the result extra is absent; it is passed on unchecked.
            ArrayList<ScanResult> scanResults =
                    intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
            ConfigRegistry.getInstance().scanManager.onScanResults(scanResults);
        }
    }
}
