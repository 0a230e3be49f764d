/*
 * Wraps the caller's callback for the push token upload. On success it records the uploaded token
 * as both registration id and provisional token, persists the push properties under
 * "Push_Properties", and then notifies the wrapped callback with null. On failure it logs and
 * forwards the code and message unchanged.
 */
package com.ralrelix.sdk.push;

import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.wakelock.ResultCallback;
import com.qsl.faar.protocol.UserPushDetail;

/**
 * Callback used to store the uploaded push token in the Push properties
 * once the server has accepted it
 */
public class TokenUploadCallback implements ResultCallback {
    public final PushController manager;
    public final String token;
    public final ResultCallback callback;

    public TokenUploadCallback(PushController manager, String token, ResultCallback callback) {
        this.manager = manager;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onFailure(int resultCode, String message) {
        PushController.standardLogger.logger.error("Failed to send push registration token to server: {}", message);
        callback.onFailure(resultCode, message);
    }

    @Override
    public void onSuccess(Object result) {
        // The server's response is cast but nothing from it is kept.
        UserPushDetail details = (UserPushDetail) result;  // ignored -- not put in properties
        PushController manager = this.manager;
        String token = this.token;
        PushProperties properties = manager.userSettings.getPushProperties();
        // Setting both fields to the same token is what turns needsTokenUpload false. It also lets
        // needsTokenDeletion, which requires the two fields to be equal, remove the token later.
        properties.setPushRegistrationId(token);
        properties.setProvisionalToken(token);
        CommunicationQueue userSettings = manager.userSettings;
        // Updates the in-memory field and the stored preference under one lock, so readers never
        // see only one of them changed.
        synchronized (userSettings) {
            userSettings.pushProperties = properties;
            ((PreferenceHolder) userSettings.preferences).put("Push_Properties", properties);
        }
        PushController.verboseLogger.logger.info("Push registration token successfully uploaded to server");

        // Forwarding comes after the properties are stored, so the job waiting on the future
        // resumes with the new state in place.
        callback.onSuccess(null);
    }
}
