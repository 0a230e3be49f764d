/*
 * Starts or stops the fix queue according to two conditions. One is an enabled flag set through
 * enable and disable; the other is whether fine-location permission is granted and the config
 * store allows geofencing. Each call to enable, disable or onSettingChanged re-runs that decision.
 */
package com.ralrelix.sdk.location;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.location2.SettingsHolder;

/**
 * Runs location monitoring while it is enabled and allowed: the fix queue's checks when it has
 * one. It decides again when a setting it watches changes.
 */
public class LocationMonitorImpl implements LocationMonitor, PreferenceObserver {
    public final Context context;
    public final ContentResolver contentResolver;
    public final ConfigStore settings;
    public final FixQueue fixQueue;
    /**
     * False until enable is called, so a refresh before then stops the queue.
     */
    public boolean enabled;

    public LocationMonitorImpl(Context context, ConfigStore settings) {
        // Without a fix queue, refresh has nothing to start or stop.
        this(context, null, null, null, settings);
    }

    public LocationMonitorImpl(Context context, FixQueue fixQueue, SettingsHolder wifiState, LocationListener2 passiveListener, ConfigStore settings) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.settings = settings;
        this.fixQueue = fixQueue;
    }

    public synchronized void enable() {
        enabled = true;
        refresh();
    }

    public synchronized void disable() {
        enabled = false;
        refresh();
    }

    public boolean shouldRun() {
        return enabled;
    }

    /**
     * Whether the device's location setting is on.
     */
    public boolean isLocationAvailable() {
        // An unset LOCATION_MODE counts as off; any other mode counts as available.
        return Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
    }

    public boolean isLocationAllowed() {
        // Both must hold: a granted permission is not enough while the config store disallows
        // geofencing.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && settings.isGeofencingAllowed();
    }

    @Override
    public void refresh() {
        if (fixQueue != null) {
            // Any failing condition stops the queue, so a revoked permission takes effect on the
            // next refresh.
            if (shouldRun() && isLocationAllowed()) {
                fixQueue.start();
            } else {
                fixQueue.stop();
            }
        }
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        // The key and value are ignored; every change re-checks all the conditions.
        refresh();
    }
}
