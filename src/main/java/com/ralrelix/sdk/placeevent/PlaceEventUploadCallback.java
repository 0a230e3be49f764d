/*
 * Receives the result of a place event upload. Success is only logged, while failure logs the
 * status code and message and then calls radar on the listener's PeriodicJob when one is set.
 */
package com.ralrelix.sdk.placeevent;

import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.wakelock.ResultCallback;

public class PlaceEventUploadCallback implements ResultCallback<Object> {

    public final PlaceEventListener handler;

    public PlaceEventUploadCallback(PlaceEventListener handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        PlaceEventListener.ERROR_LOG.logger.error("Error during uploading to the server statusCode [{}], errorMessage", statusCode, errorMessage);
        PeriodicJob listener = handler.listener;
        // handler.listener may be unset, so the null check skips the call.
        if (listener != null) {
            listener.radar();
        }
    }

    @Override
    public void onSuccess(Object response) {
        PlaceEventListener.LOG.logger.debug("Uploaded place state to the server ");
    }
}
