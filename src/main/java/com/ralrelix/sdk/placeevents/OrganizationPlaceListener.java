package com.ralrelix.sdk.placeevents;

import com.qsl.faar.protocol.OrganizationPlace;

import java.util.List;

/**
 * Told when the organization's places change.
 */
public interface OrganizationPlaceListener {
    void onOrganizationPlaceChanged(List<OrganizationPlace> places);
}
