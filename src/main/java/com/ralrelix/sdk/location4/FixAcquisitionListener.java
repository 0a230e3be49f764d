/*
 * Reacts to any change in organization places by asking the injected FixAcquirer to check for
 * place events; the changed places themselves are not read.
 */
package com.ralrelix.sdk.location4;

import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.placeevents.OrganizationPlaceListener;
import com.qsl.faar.protocol.OrganizationPlace;

import java.util.List;

public class FixAcquisitionListener implements OrganizationPlaceListener {
    public static final Logger2 LOG =
        new Logger2(FixAcquisitionListener.class.getName());

    public FixAcquirer fixAcquirer;

    public FixAcquisitionListener(FixAcquirer fixAcquirer) {
        this.fixAcquirer = fixAcquirer;
    }

    @Override
    public void onOrganizationPlaceChanged(List<OrganizationPlace> places) {
        LOG.logger.debug("Triggering fix acquisition upon org place change");
        // The list passed in is ignored, so every change, even an empty list, triggers a full
        // check.
        this.fixAcquirer.checkForPlaceEvents();
    }
}
