/*
 * Hands out Android Bluetooth, location and Wi-Fi system services, checking runtime permissions
 * through PermissionChecker for the first two. getBluetoothAdapter builds on getBluetoothManager,
 * whose location-permission check depends on the API level. The Bluetooth and location getters
 * return null instead of throwing when a permission is missing or the lookup raises a
 * SecurityException, logging the reason, so callers must check for null.
 */
package com.ralrelix.sdk.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util2.PermissionChecker;

public class ConnectivityServices {

    public static final Logger2 LOGGER = new Logger2(PermissionChecker.class.getName());

    public static final Logger2 TAGGED_LOGGER = new Logger2(PermissionChecker.class.getName());

    public final Context context;

    public final PermissionChecker permissionChecker;

    public ConnectivityServices(Context context, PermissionChecker permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothAdapter bluetoothAdapter = null;
        // Any exception from the manager lookup or getAdapter is logged as a warning and turned
        // into a null result.
        try {
            BluetoothManager manager = getBluetoothManager();
            if (manager == null) {
                return null;
            }
            // getAdapter can itself return null on devices without Bluetooth support.
            bluetoothAdapter = manager.getAdapter();
            return bluetoothAdapter;
        } catch (Exception e) {
            Logger2 taggedLogger = TAGGED_LOGGER;
            Object[] args = {e};
            taggedLogger.logger.warn("Failure while initializing BluetoothManager / BluetoothAdapter.", args);
            return bluetoothAdapter;
        }
    }

    public final BluetoothManager getBluetoothManager() {
        boolean granted;
        int sdkInt = Build.VERSION.SDK_INT;
        PermissionChecker permissionChecker = this.permissionChecker;
        // From API 29 on, Bluetooth scanning requires fine location; before that coarse is enough.
        if (sdkInt >= 29) {
            granted = permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION");
        } else {
            granted = permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION") || permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (granted) {
            try {
                // The permission check above is only a gate; the service lookup may still throw
                // SecurityException, which is caught below.
                BluetoothManager bluetoothManager = (BluetoothManager) this.context.getSystemService("bluetooth");
                // A null service is logged but still handed back to the caller as null.
                if (bluetoothManager == null) {
                    LOGGER.logger.warn("Unable to get BluetoothManager when permission granted", new Object[0]);
                }
                return bluetoothManager;
            } catch (SecurityException e) {
                LOGGER.logger.error("Bluetooth permission is reported as granted but request for BluetoothManager System Service failed", new Object[]{e});
                return null;
            }
        } else {
            LOGGER.logger.info("Permission not granted for BluetoothManager access", new Object[0]);
            return null;
        }
    }

    public LocationManager getLocationManager() {
        try {
            // Unlike the Bluetooth path, location access requires fine location on every API
            // level; coarse alone is not accepted.
            if (this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return (LocationManager) this.context.getSystemService("location");
            }
            LOGGER.logger.error("android.permission.ACCESS_FINE_LOCATION permission not granted. Unable to use Locations", new Object[0]);
            return null;
        } catch (SecurityException e) {
            LOGGER.logger.error("android.permission.ACCESS_FINE_LOCATION permission not granted. Unable to use Locations", new Object[]{e});
            return null;
        }
    }

    public WifiManager getWifiManager() {
        // Uses the application context for the Wi-Fi service, with no permission check or
        // exception handling, unlike the other getters.
        return (WifiManager) this.context.getApplicationContext().getSystemService("wifi");
    }
}
