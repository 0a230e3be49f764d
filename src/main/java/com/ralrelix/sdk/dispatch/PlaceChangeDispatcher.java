package com.ralrelix.sdk.dispatch;

import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.sdk.placeevents.OrganizationPlaceListener;

import java.util.List;

/**
 * Hands each change of the organization's places to every listener it was built with.
 */
public class PlaceChangeDispatcher implements OrganizationPlaceListener {
    public final OrganizationPlaceListener[] listeners;

    public PlaceChangeDispatcher(OrganizationPlaceListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onOrganizationPlaceChanged(List<OrganizationPlace> places) {
        for (OrganizationPlaceListener listener : listeners) {
            listener.onOrganizationPlaceChanged(places);
        }
    }
}
