package com.ralrelix.sdk.gps;

import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.placeevents.OrganizationPlaceListener;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * Checks half as often while the device is at a place, except right after the places changed.
 */
public class FixRequestStrategy implements LocationStrategy, OrganizationPlaceListener {
    public final FixRequester requester;
    public final PreferenceStore placeState;
    public final CommunicationQueue settings;
    public FixQueue receiver;
    public boolean placesChanged;

    public FixRequestStrategy(FixRequester requester, PreferenceStore placeState, CommunicationQueue settings) {
        this.requester = requester;
        this.placeState = placeState;
        this.settings = settings;
    }

    public void setLocationReceiver(FixQueue receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        return true;
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public synchronized void adjustCycle(Visit2 visit) {
        if (!placesChanged && receiver != null && !placeState.preferences.getAll().isEmpty()) {
            receiver.delayNextCheck(2 * visit.cycleSeconds() * 1000L);
        }
        placesChanged = false;
    }

    @Override
    public synchronized void onOrganizationPlaceChanged(List<OrganizationPlace> places) {
        placesChanged = true;
    }
}
