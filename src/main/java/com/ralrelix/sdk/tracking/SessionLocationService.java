/*
 * Holds the device's latest location fix and measures from it to the organization's stored places.
 * addFix replaces the fix, addWifiFix re-stamps it with the clock's time, and
 * distanceToNearestPlace walks the places from PlaceManager's store; all three lock the instance.
 * Travel speed is passed through from the history handler.
 */
package com.ralrelix.sdk.tracking;

import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.sdk.geofence.GeofenceEventHub;
import com.ralrelix.sdk.geofence2.PlaceDistance;
import com.ralrelix.sdk.history.LocationHistoryHandler;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationService;
import com.ralrelix.sdk.location2.TravelTimeEstimator;
import com.ralrelix.sdk.place.PlaceManager;
import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.settings.PreferenceStore;

/**
 * Follows the device's latest fix, and so how far away its places are.
 */
public class SessionLocationService extends TravelTimeEstimator implements LocationService {
    public final Clock clock;
    public final PlaceDistance placeDistance;
    public final LocationHistoryHandler historyHandler;
    public final GeofenceEventHub eventHub;
    public final EventSource2 eventSource;
    public final PreferenceStore placeState;
    public final CommunicationQueue settings;
    /**
     * Null until the first addFix.
     */
    public LocationFix lastFix;

    public SessionLocationService(Clock clock, PlaceDistance placeDistance, LocationHistoryHandler historyHandler, GeofenceEventHub eventHub,
                                  EventSource2 eventSource, PreferenceStore placeState, CommunicationQueue settings) {
        this.clock = clock;
        this.placeDistance = placeDistance;
        this.historyHandler = historyHandler;
        this.eventHub = eventHub;
        this.eventSource = eventSource;
        this.placeState = placeState;
        this.settings = settings;
    }

    @Override
    public synchronized void addFix(LocationFix fix) {
        lastFix = fix;
    }

    /**
     * The device has not moved: its last fix holds as of now.
     */
    @Override
    public synchronized void addWifiFix() {
        if (lastFix != null) {
            // Same position, accuracy and provider with a new time; with no fix yet there is
            // nothing to re-stamp.
            lastFix = new LocationFix(lastFix.latitude, lastFix.longitude, lastFix.accuracy, lastFix.provider, clock.currentTimeMillis());
        }
    }

    @Override
    public synchronized float distanceToNearestPlace() {
        // No fix or no PlaceManager gives 0, the same value as being inside a place.
        if (lastFix == null || PlaceManager.getInstance() == null) {
            return 0f;
        }
        float nearest = Float.MAX_VALUE;
        for (OrganizationPlace place : PlaceManager.getInstance().placeStore.getPlaces()) {
            // A place with neither a circle nor a polygon has no boundary to measure.
            if (place.getGeoFenceCircle() == null && place.getGeoFencePolygon() == null) {
                continue;
            }
            // Inside any place, the answer is 0 at once, without checking the rest.
            if (placeDistance.contains(place, lastFix)) {
                return 0f;
            }
            nearest = Math.min(nearest, placeDistance.distanceToBoundary(place, lastFix));
        }
        // If every place was skipped, nearest is still Float.MAX_VALUE and 0 is returned; places
        // 120 m and 40 m away give 40.
        return nearest == Float.MAX_VALUE ? 0f : nearest;
    }

    @Override
    public float travelSpeed() {
        return historyHandler.travelSpeed();
    }
}
