/*
 * Wraps the caller's callback for the push token delete request. On success it clears the stored
 * provisional token, persists the push properties under "Push_Properties", and then notifies the
 * wrapped callback. On failure it logs and forwards the code and message unchanged.
 */
package com.ralrelix.sdk.push;

import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.wakelock.ResultCallback;

/**
 * Callback used to update the Push properties when the token has been successfully deleted from the backend server
 */
public class TokenDeleteCallback implements ResultCallback {
    public final PushController manager;
    public final ResultCallback callback;

    public TokenDeleteCallback(PushController manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int resultCode, String message) {
        PushController.standardLogger.logger.error("Failed to send delete registration ID to server: {}", message);
        callback.onFailure(resultCode, message);
    }

    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
        PushController.verboseLogger.logger.info("Push registration ID successfully deleted from the server");
        PushController manager = this.manager;
        PushProperties properties = manager.userSettings.getPushProperties();
        // Only the provisional token is cleared and the registration id is kept.
        // needsTokenDeletion then no longer matches, and if push is enabled again,
        // needsTokenUpload sees a registration id with nothing uploaded.
        properties.setProvisionalToken(null);
        CommunicationQueue userSettings = manager.userSettings;
        // The lock keeps the in-memory properties and the stored preference updated together.
        // Push_Properties is also one of the keys PushTokenJob observes.
        synchronized (userSettings) {
            userSettings.pushProperties = properties;
            ((PreferenceHolder) userSettings.preferences).put("Push_Properties", properties);
        }
        // The wrapped callback is notified last, so a caller waiting on it resumes only after the
        // properties are stored.
        callback.onSuccess(null);
    }
}
