package com.ralrelix.sdk.gps;

import com.qsl.faar.protocol.OrganizationPlace;
import com.qsl.faar.protocol.PlaceEventType;
import com.ralrelix.sdk.geofence2.PlaceDistance;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.place.PlaceManager;
import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.placeevents.OrganizationPlaceListener;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.visit.Visit2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the place events in a fix: an arrival when the fix, with its accuracy, lies well inside a
 * place the device is not at; a departure when it lies well outside a place it is at. As the last
 * link of the check chain it gets a fix and looks at it.
 */
public class FixRequester implements LocationStrategy, OrganizationPlaceListener {
    public static final Logger2 log = new Logger2(FixRequester.class.getName());

    public final FixAccuracyCalculator accuracyCalculator;
    public final GeofenceUpdater updater;
    public final SystemLocationSource locationSource;
    public final Clock clock;
    public final PlaceDistance placeDistance;
    public final EventSource2 eventSource;
    public final PreferenceStore placeState;
    public final CommunicationQueue settings;

    public FixRequester(FixAccuracyCalculator accuracyCalculator, GeofenceUpdater updater, SystemLocationSource locationSource, Clock clock,
                        PlaceDistance placeDistance, EventSource2 eventSource, PreferenceStore placeState, CommunicationQueue settings) {
        this.accuracyCalculator = accuracyCalculator;
        this.updater = updater;
        this.locationSource = locationSource;
        this.clock = clock;
        this.placeDistance = placeDistance;
        this.eventSource = eventSource;
        this.placeState = placeState;
        this.settings = settings;
    }

    public void collectRules(List<Rule> rules, LocationFix fix) {
        for (OrganizationPlace place : PlaceManager.getInstance().placeStore.getPlaces()) {
            if (place.getGeoFenceCircle() == null && place.getGeoFencePolygon() == null) {
                continue;
            }
            boolean atPlace = placeState.getArrival(place.getUuid()) != null;
            boolean inside = placeDistance.contains(place, fix);
            float toEdge = placeDistance.distanceToBoundary(place, fix);
            if (!atPlace && inside && toEdge >= accuracyCalculator.scoreFix(fix)) {
                rules.add(new Rule(place, PlaceEventType.AT, fix.time, fix.latitude, fix.longitude));
            } else if (atPlace && !inside && toEdge >= accuracyCalculator.scoreFixAtDistance(fix, toEdge)) {
                rules.add(new Rule(place, PlaceEventType.LEFT, fix.time, fix.latitude, fix.longitude));
            }
        }
        log.logger.debug("Fix {} gives {} place events", fix, rules.size());
    }

    /**
     * Gets a fix and collects the place events in it.
     */
    public void requestFix(Visit2 visit, List<Rule> rules) {
        LocationFix fix = updater.requestLocation();
        if (fix != null) {
            collectRules(rules, fix);
        }
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        requestFix(visit, rules);
        return true;
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public void adjustCycle(Visit2 visit) {
    }

    /**
     * Forgets the visits of places that are gone.
     */
    @Override
    public void onOrganizationPlaceChanged(List<OrganizationPlace> places) {
        Set<String> current = new HashSet<String>();
        for (OrganizationPlace place : places) {
            current.add(place.getUuid());
        }
        for (String uuid : placeState.preferences.getAll().keySet()) {
            if (!current.contains(uuid)) {
                placeState.removeArrival(uuid);
            }
        }
    }
}
