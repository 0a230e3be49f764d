/*
 * Wraps an optional result callback so that each outcome of sending the advertising identifier is
 * logged before it is passed on.
 */
package com.ralrelix.sdk.advertising;

import com.ralrelix.sdk.wakelock.ResultCallback;

public class AdvertisingIdCallback implements ResultCallback<Object> {

    /**
     * May be null, in which case both callbacks only log.
     */
    public final ResultCallback delegate;

    public AdvertisingIdCallback(ResultCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        AdIdProcessor.log.logger.error("Error sending advertising identifier, statusCode [{}], errorMessage", new Object[]{statusCode, errorMessage});
        if (delegate != null) {
            delegate.onFailure(statusCode, errorMessage);
        }
    }

    @Override
    public void onSuccess(Object o) {
        AdIdProcessor.debugLog.logger.debug("Successfully updated advertising identifier", new Object[0]);
        if (delegate != null) {
            // The result object is dropped, so the delegate always receives null on success.
            delegate.onSuccess(null);
        }
    }
}
