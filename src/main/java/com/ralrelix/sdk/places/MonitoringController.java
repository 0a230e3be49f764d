/*
 * Turns registration state and the proximity and geofence mode settings into on/off decisions for
 * location monitoring and proximity (visit and iBeacon) processing. The constructor registers the
 * controller as an observer of registration and four mode-related preference keys, and each change
 * reaches onSettingChanged, which funnels into updateMonitoring. updateMonitoring asks
 * isMonitoringAllowed, which requires registration and then accepts either the proximity mode
 * check or the geofence mode check. It enables or disables the monitors only when their current
 * state differs, and enabling location also starts a places update reported through
 * PlacesCallback.
 */
package com.ralrelix.sdk.places;

import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.placeevents.EventSourceImpl;
import com.ralrelix.sdk.visit.VisitProcessor;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.location.LocationMonitor;
import com.ralrelix.sdk.location.LocationMonitorImpl;
import com.ralrelix.sdk.beacon.IBeaconVisitProcessor;

public class MonitoringController implements PreferenceObserver {
    public static final Logger2 debugLogger = new Logger2(MonitoringController.class.getName());
    public static final Logger2 warnLogger = new Logger2(MonitoringController.class.getName());

    public final LocationMonitor locationMonitor;
    public final EventSource2 eventSource;
    public VisitProcessor visitProcessor;
    public final CommunicationQueue settings;
    public IBeaconVisitProcessor ibeaconProcessor;
    public final ConfigStore settings2;

    public MonitoringController(LocationMonitor locationProvider, EventSource2 eventSource, VisitProcessor visitProcessor, CommunicationQueue settings, ConfigStore settings2, IBeaconVisitProcessor ibeaconProcessor) {
        this.locationMonitor = locationProvider;
        this.eventSource = eventSource;
        this.visitProcessor = visitProcessor;
        this.settings = settings;
        this.ibeaconProcessor = ibeaconProcessor;
        this.settings2 = settings2;

        ((PreferenceHolder) settings.preferences).addObserver(this, "Registration_Properties");
        // Loads the config store before its preferences are observed and before the mode checks
        // read them.
        settings2.ensureLoaded();
        ((PreferenceHolder) settings2.preferences).addObserver(this, "allowProximity", "allowGeofence", "overrideProximity", "overrideGeofence");
    }

    /**
     * Proximity mode alone decides here: Proximity allows, AutomaticStartup needs both proximity
     * permission and places enabled, and Disabled or any unlisted mode yields false.
     */
    public final boolean isAllowedByMode() {
        boolean isAllowed = false;
        switch (settings2.getProximityMode()) {
            case Proximity:
                isAllowed = true;
                break;
            case AutomaticStartup:
                isAllowed = settings2.isProximityAllowed() && settings.isPlacesEnabled();
                break;
            case Disabled:
                isAllowed = false;
                break;
        }
        return isAllowed;
    }

    /**
     * Registration is a hard gate; after it, an allowed proximity mode short-circuits, so a
     * Disabled geofence mode still permits monitoring when the proximity mode is Proximity.
     */
    public boolean isMonitoringAllowed() {
        if (!settings.isRegistered()) return false;

        boolean isAllowed = isAllowedByMode();
        if (isAllowed) {
            return true;
        }

        // Same three-way rule as the proximity check, applied to the geofence mode and the
        // geofencing permission.
        switch (settings2.getGeofenceMode()) {
            case Geofence:
                isAllowed = true;
                break;
            case AutomaticStartup:
                isAllowed = settings2.isGeofencingAllowed() && settings.isPlacesEnabled();
                break;
            case Disabled:
                isAllowed = false;
                break;
        }

        return isAllowed;
    }

    /**
     * Synchronized so concurrent setting callbacks cannot interleave enable and disable calls;
     * each branch acts only on a state change, so repeated calls have no further effect.
     */
    public synchronized void updateMonitoring() {

        if (isMonitoringAllowed()) {
            // Places are requested only on the transition to enabled, not on every call while
            // location is already on.
            if (!((LocationMonitorImpl) locationMonitor).enabled) {
                debugLogger.logger.debug("Enabling location -----");
                ((LocationMonitorImpl) locationMonitor).enable();
                ((EventSourceImpl) eventSource).updatePlaces(new PlacesCallback());
            }

            // The visit and iBeacon processors are switched together, keyed on the visit
            // processor's flag alone.
            if (!visitProcessor.enabled.get()) {
                debugLogger.logger.debug("Enabling proximity -----");
                visitProcessor.enable();
                ibeaconProcessor.enable();
            } else {
                debugLogger.logger.trace("Visit processor already enabled -----");
            }

        } else {
            if (((LocationMonitorImpl) locationMonitor).enabled) {
                ((LocationMonitorImpl) locationMonitor).disable();
                debugLogger.logger.debug("Disabling location -----");
            }

            if (visitProcessor.enabled.get()) {
                visitProcessor.disable();
                ibeaconProcessor.disable();
                debugLogger.logger.debug("Disabling proximity -----");
            } else {
                debugLogger.logger.trace("visit processor already disabled -----");
            }
        }
    }

    @Override
    public void onSettingChanged(String name, Object value) {
        // Null names are ignored, and unlisted keys fall through the switch without effect.
        if (name == null) return;
        switch (name) {
            case "Registration_Properties":
                updateMonitoring();
                // Settings are refreshed only when a registration change leaves monitoring
                // allowed.
                if (isMonitoringAllowed()) {
                    settings.refresh();
                }
                break;
            case "allowGeofence":
            case "allowProximity":
            case "overrideGeofence":
            case "overrideProximity":
                updateMonitoring();
                break;
        }
    }
}
