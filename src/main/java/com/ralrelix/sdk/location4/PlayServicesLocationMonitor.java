/*
 * Decides whether the Play Services geofencing and fused-location clients should run, and starts,
 * restarts or stops them to match. Location mode callbacks and changes to observed configuration
 * keys all lead to updateRunState. Changes to geofence-related settings force a restart, while
 * re-enabled location, refresh and the allow or override flags only re-evaluate. Airplane mode,
 * disallowed location, or a location mode that is zero or unknown stops the clients.
 */
package com.ralrelix.sdk.location4;

import android.content.Context;
import android.provider.Settings;

import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.location2.SettingsHolder;
import com.ralrelix.sdk.location.LocationModeMonitor;
import com.ralrelix.sdk.location.LocationModeListener;
import com.ralrelix.sdk.location.LocationMonitorImpl;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.geofence.FusedLocation;
import com.ralrelix.sdk.geofence.GeofencingClientWrapper;

/**
 * Manages the usage of Play Services location services
 */
public class PlayServicesLocationMonitor extends LocationMonitorImpl implements LocationModeListener {

    public static final Logger2 LOG =
        new Logger2(PlayServicesLocationMonitor.class.getName());


    public final LocationModeMonitor modeTracker;

    public PlayServicesLocationMonitor(Context context, SettingsHolder locationMonitor, ConfigStore settings, LocationModeMonitor modeTracker) {
        super(context, settings);
        this.modeTracker = modeTracker;
        // The monitor subscribes to mode changes as soon as it is built.
        this.modeTracker.add(this);


        // ensureLoaded runs before each use of settings.preferences, which is cast to
        // PreferenceHolder, and this monitor is added as an observer separately for each of the
        // three keys.
        settings.ensureLoaded();
        ((PreferenceHolder) settings.preferences).addObserver(this, new String[]{"android_flp_update_interval_millis"});
        settings.ensureLoaded();
        ((PreferenceHolder) settings.preferences).addObserver(this, new String[]{"android_place_geofence_enabled"});
        settings.ensureLoaded();
        ((PreferenceHolder) settings.preferences).addObserver(this, new String[]{"android_user_location_geofence_mode"});
    }

    public final void updateRunState(boolean restart) {
        LOG.logger.debug("updating run state restart:{}", restart);
        // The base class's shouldRun gives the starting answer; every branch below can only keep
        // it or turn it off.
        boolean clientsShouldBeActive = shouldRun();
        // if airplane mode on then we need not run it
        if( android.provider.Settings.System.getInt( contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0 ) != 0 ){
            clientsShouldBeActive = false;
        }
        else if(isLocationAllowed()){
            Integer locationMode = modeTracker.getLocationMode();
            // Example: shouldRun true with mode 3 stays true; mode 0 gives false, and a null mode
            // gives false because Boolean.TRUE.equals(null) is false.
            clientsShouldBeActive = clientsShouldBeActive && Boolean.TRUE.equals(locationMode != null ? Boolean.valueOf(locationMode.intValue() != 0) : null);
        }
        else {
            clientsShouldBeActive = false;
        }

        if (clientsShouldBeActive) {
            // When neither client reports hasLocationPermission, geofencing is reset as a fresh
            // start; if one does, a reset happens only when restart is true.
            if (!GeofencingClientWrapper.getInstance().hasLocationPermission() && !getFusedLocationClient().hasLocationPermission()) {
                LOG.logger.info("Starting Play Services location monitor");
                GeofencingClientWrapper.getInstance().resetGeofencing();
            }
            else if (restart) {
                LOG.logger.info("Restarting Play Services location monitor");
                GeofencingClientWrapper.getInstance().resetGeofencing();
            }
        } else {
            // Each client is stopped only when its own hasLocationPermission is true, so the two
            // are checked and stopped independently.
            if (getFusedLocationClient().hasLocationPermission()) {
                LOG.logger.info("Stopping Play Services fused location provider client");
                getFusedLocationClient().new RemoveUpdatesRequest().call();
            }
            if (GeofencingClientWrapper.getInstance().hasLocationPermission()) {
                LOG.logger.info("Stopping Play Services geofencing client");
                GeofencingClientWrapper.getInstance().cancelGeofences();
            }
        }
    }

    @Override
    public void refresh() {
        // A refresh re-evaluates the state but never forces a restart of clients that are already
        // active.
        this.updateRunState(false);
    }


    public FusedLocation getFusedLocationClient() {
        // If the component has not set FusedLocation.instance yet, this logs an error and still
        // returns null.
        if ( FusedLocation.instance == null ) {
            FusedLocation.log.logger.error("FusedLocationClientWrapper not previously initialized");
        }

        return FusedLocation.instance;
    }

    @Override
    public void onLocationModeChanged(Integer location, Boolean modeEnabled) {
        // Only a change to enabled re-evaluates the run state, and it does so without a restart; a
        // disabled or unknown mode is just logged.
        if (modeEnabled != null) {
            if (modeEnabled) {
                LOG.logger.info("Location enabled");
                this.updateRunState(false);
            }
            else {
                // Do not shut down our clients, as they'll be auto-stopped by
                // Play Services.
                LOG.logger.info("Location disabled. Clients auto-stopped by Play Services.");
            }
        }
        else {
            LOG.logger.warn("Location mode not available?");
        }
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        // The three observed keys force a restart; allowGeofence and overrideGeofence only
        // re-evaluate, and every other key is ignored.
        if (key == null) return;
        switch (key) {
            case "android_place_geofence_enabled":
            case "android_flp_update_interval_millis":
            case "android_user_location_geofence_mode":
                this.updateRunState(true);
                break;
        }
        if("allowGeofence".equals(key) || "overrideGeofence".equals(key)){
            this.updateRunState(false);
        }
    }
}
