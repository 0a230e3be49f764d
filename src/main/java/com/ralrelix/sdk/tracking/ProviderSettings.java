/*
 * Tells whether a named location provider may be used now: the app needs a fitting location
 * permission, and the system LocationManager must report the provider enabled.
 */
package com.ralrelix.sdk.tracking;

import android.Manifest;
import android.location.LocationManager;

import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.util2.PermissionChecker;

/**
 * Which of Android's location providers the SDK may use: enabled, and allowed by the app's
 * permissions.
 */
public class ProviderSettings {
    public final ConnectivityServices services;
    public final PermissionChecker permissions;

    public ProviderSettings(ConnectivityServices services, PermissionChecker permissions) {
        this.services = services;
        this.permissions = permissions;
    }

    public boolean isProviderAllowed(String provider) {
        // Fine location covers any provider, while coarse alone covers only the network provider,
        // so GPS with just coarse permission is refused.
        boolean permitted = permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || (LocationManager.NETWORK_PROVIDER.equals(provider) && permissions.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
        LocationManager manager = services.getLocationManager();
        // A null LocationManager counts as not allowed.
        return permitted && manager != null && manager.isProviderEnabled(provider);
    }
}
