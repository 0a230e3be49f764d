/*
 * Turns fixes into place events. Each fix pushed by the geofence updater goes to the requester's
 * collectRules, and a check goes to the requester's requestFix. The rules they fill are handed one
 * by one to the dispatcher.
 */
package com.ralrelix.sdk.location4;

import com.ralrelix.sdk.gps.FixRequester;
import com.ralrelix.sdk.gps.GeofenceEventDispatcher;
import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.location.LocationMonitor;
import com.ralrelix.sdk.location.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for place events in each fix that the geofence updater gets, and in a fresh one on
 * request; what it finds goes to its dispatcher.
 */
public class DefaultFixAcquirer implements FixAcquirer, LocationListener2 {
    public final FixRequester requester;
    public final GeofenceUpdater updater;
    public GeofenceEventDispatcher dispatcher;
    public LocationMonitor monitor;

    public DefaultFixAcquirer(FixRequester requester, GeofenceUpdater updater) {
        this.requester = requester;
        this.updater = updater;
        // Registers during construction, so fixes may arrive before a dispatcher is set.
        updater.add(this);
    }

    private void dispatch(List<Rule> rules) {
        // With no dispatcher yet, the rules found are dropped, not kept for later.
        if (dispatcher != null) {
            for (Rule rule : rules) {
                dispatcher.onLocationEvent(rule);
            }
        }
    }

    @Override
    public void addFix(LocationFix fix) {
        onLocationFix(fix);
    }

    @Override
    public void onLocationFix(LocationFix fix) {
        List<Rule> rules = new ArrayList<Rule>();
        requester.collectRules(rules, fix);
        dispatch(rules);
    }

    @Override
    public void restart() {
        // A restart is just an immediate check.
        checkForPlaceEvents();
    }

    @Override
    public void checkForPlaceEvents() {
        List<Rule> rules = new ArrayList<Rule>();
        // No hint fix is passed; the requester fills the list itself.
        requester.requestFix(null, rules);
        dispatch(rules);
    }

    @Override
    public void setEventDispatcher(GeofenceEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void setLocationMonitor(LocationMonitor monitor) {
        // Only stored, for getLocationMonitor; nothing here calls it.
        this.monitor = monitor;
    }

    @Override
    public LocationMonitor getLocationMonitor() {
        return monitor;
    }
}
