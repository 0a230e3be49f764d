/*
 * Logs the outcome of the places update started when location monitoring is enabled: a debug line
 * on success, a warning carrying the message on failure.
 */
package com.ralrelix.sdk.places;

import com.ralrelix.sdk.wakelock.ResultCallback;

public class PlacesCallback implements ResultCallback {
    @Override
    public void onSuccess(Object data) {
        MonitoringController.debugLogger.logger.debug("Retrieved OrganizationPlaces");
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MonitoringController.warnLogger.logger.warn("Failed to update places: {}", errorMessage);
    }
}
