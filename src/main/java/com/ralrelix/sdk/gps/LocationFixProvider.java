/*
 * Holds the latest LocationFix supplied through setLocation. While none has been set, it falls
 * back to the platform's last known network location. Listener registration goes straight to the
 * GeofenceUpdater. Both accessors synchronize on the instance, so reads and writes of lastFix do
 * not interleave.
 */
package com.ralrelix.sdk.gps;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationHolderInterface;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.util2.PermissionChecker;

public class LocationFixProvider implements LocationHolderInterface {

    public final GeofenceUpdater sink;
    public ConnectivityServices locationManagerSource;
    public LocationFix lastFix;
    public LocationManager locationManager;
    public PermissionChecker permissionChecker;

    public LocationFixProvider(GeofenceUpdater sink, ConnectivityServices locationManagerSource, PermissionChecker permissionChecker) {
        this.sink = sink;
        this.locationManagerSource = locationManagerSource;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public void addListener(LocationListener2 listener) {
        sink.add(listener);
    }

    @Override
    public synchronized LocationFix getLocation() {
        if (lastFix == null) {
            // With no stored fix, the first call only fetches the LocationManager and returns
            // null. A later call uses the manager if fine location permission is held; otherwise
            // it drops the manager so the next call fetches it again.
            if (locationManager == null) {
                locationManager = locationManagerSource.getLocationManager();
            } else if (permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationFix bootstrap = null;
                Location first = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (first != null) {
                    bootstrap = new LocationFix(first.getLatitude(), first.getLongitude(),
                            first.getAccuracy(), first.getProvider(), first.getTime());
                }
                // The bootstrap fix is not stored, so it is rebuilt on each call until setLocation
                // supplies one. It is null when the platform has no last network location.
                return bootstrap;
            } else {
                locationManager = null;    
           }
        }
        return lastFix;
    }

    @Override
    public synchronized void setLocation(LocationFix lastFix) {
        this.lastFix = lastFix;
    }
	}
