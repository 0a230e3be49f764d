/*
 * Receives Firebase Cloud Messaging data messages and token refreshes and passes them to the SDK's
 * push component. onCreate must run first: it calls SdkUtils.a with the application and caches the
 * registry's push component, which both callbacks then cast to PushRegistrationManager.
 * onMessageReceived builds an InternalCommunication only when the data's "NT" value is "IC" or
 * "TC", and enqueues it to PushHandlerService only while push is enabled; all other data is logged
 * and dropped. onNewToken forwards each non-null token to the push controller.
 */
package com.ralrelix.internal.push;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.notification.CommunicationAttributeParser;
import com.ralrelix.sdk.push.PushRegistrar;
import com.ralrelix.sdk.push.PushRegistrationManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * Receives Firebase Cloud Messaging messages and new tokens and hands them to the SDK.
 *
 * @hide
 */
public class FcmListenerService extends FirebaseMessagingService {
    public PushRegistrar sdkComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkUtils.a(getApplication());
        this.sdkComponent = SdkRegistry.getInstance().pushComponent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The cast assumes the registry's push component is a PushRegistrationManager; any other
        // PushRegistrar implementation would throw ClassCastException here.
        PushRegistrationManager manager = (PushRegistrationManager) sdkComponent;
        Map<String, String> data = remoteMessage.getData();
        if (data == null) {
            PushRegistrationManager.verboseLogger.logger.debug("Received null FCM message data", new Object[0]);
            return;
        }
        CommunicationAttributeParser.logger.logger.info("Push data: " + JsonMapper.toString(data, 4), new Object[0]);

        InternalCommunication communication = null;
        try {
            // Any other "NT" value, including a missing one, leaves type null, so nothing is built
            // and the message counts as not meant for the SDK.
            String notificationType = data.get("NT");
            InternalCommunication.CommunicationType type = null;
            if ("IC".equals(notificationType)) {
                type = InternalCommunication.CommunicationType.INSTANT_PUSH;
            } else if ("TC".equals(notificationType)) {
                type = InternalCommunication.CommunicationType.TIME_TRIGGERED;
            }
            InternalCommunication parsed = null;
            if (type != null) {
                parsed = new InternalCommunication();
                parsed.setType(type);
                parsed.setTitle(data.get("TL"));
                parsed.setDescription(data.get("DESC"));
                parsed.setIdentifier(data.get("CID"));
                parsed.setMetaData(data.get("XD"));
                // Copies the remaining payload fields onto the communication; if this or any
                // setter throws, the catch below leaves communication null.
                CommunicationAttributeParser.applyCommPayload(data, parsed);
            }
            communication = parsed;
        } catch (Exception e) {
            // Data that cannot be parsed is treated as a message not meant for the SDK
        }

        if (communication == null) {
            PushRegistrationManager.verboseLogger.logger.debug("Received non-Acme FCM message data", new Object[0]);
        } else if (!manager.pushController.isPushEnabled()) {
            PushRegistrationManager.verboseLogger.logger.debug("Rejected push Communication received while not fully enabled", new Object[0]);
        } else {
            PushRegistrationManager.verboseLogger.logger.debug("Processing received Communication", new Object[0]);
            Intent intent = new Intent(this, PushHandlerService.class);
            intent.setAction("com.ralrelix.internal.push.action.PROCESS_PUSH");
            intent.putExtra("com.ralrelix.internal.push.extra.INTERNAL_COMMUNICATION", communication);
            // JobIntentService requires every enqueue for the same service class to use the same
            // job id, so 1001 must stay fixed for PushHandlerService.
            JobIntentService.enqueueWork(this, PushHandlerService.class, 1001, intent);
        }
    }

    @Override
    public void onNewToken(String token) {
        PushRegistrationManager manager = (PushRegistrationManager) sdkComponent;
        PushRegistrationManager.verboseLogger.logger.info("Received new token: {}", new Object[]{token});
        // A null token is logged above but never passed to the controller.
        if (token != null) {
            manager.pushController.updateToken(token);
        }
    }
}
