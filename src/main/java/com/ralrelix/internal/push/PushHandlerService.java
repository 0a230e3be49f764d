/*
 * Runs push work on JobIntentService's worker thread, choosing the job by the intent action. It
 * can deliver a serialized communication taken from an extra, fetch and store the Firebase token,
 * or clear the sender id, persist the push properties and register for push again. All three
 * branches share one catch that logs a warning naming the action.
 */
package com.ralrelix.internal.push;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * Does the push work off the main thread: delivers a pushed communication, takes a new token
 * from Firebase, and moves an old push setup (one with a sender id) to the current one.
 */
public class PushHandlerService extends JobIntentService {
    public static final Logger2 log = new Logger2(PushHandlerService.class.getName());

    @Override
    protected void onHandleWork(Intent intent) {
        SdkUtils.a(getApplication());
        SdkRegistry registry = SdkRegistry.getInstance();
        String action = intent.getAction();
        try {
            if ("com.ralrelix.internal.push.action.PROCESS_PUSH".equals(action)) {
                // A missing extra yields null, which is passed to deliverCommunication as is.
                InternalCommunication communication = (InternalCommunication)
                        intent.getSerializableExtra("com.ralrelix.internal.push.extra.INTERNAL_COMMUNICATION");
                registry.communicationManager.deliverCommunication(communication);
            } else if ("com.ralrelix.internal.push.action.ACQUIRE_TOKEN".equals(action)) {
                // Tasks.await blocks this worker until Firebase answers, and throws if the token
                // task fails; the catch below then logs it.
                registry.pushTokenStore.updateToken(Tasks.await(FirebaseMessaging.getInstance().getToken()));
            } else if ("com.ralrelix.internal.push.action.MIGRATE_PUSH".equals(action)) {
                CommunicationQueue settings = registry.settings;
                PushProperties properties = settings.getPushProperties();
                properties.setSenderId(null);
                // The cached field and the stored preference are written together under the
                // settings lock, so code synchronizing on settings sees both or neither.
                synchronized (settings) {
                    settings.pushProperties = properties;
                    settings.preferences.put("Push_Properties", properties);
                }
                registry.pushTokenStore.registerForPush();
            }
        } catch (Exception e) {
            // An action matching none of the three strings does nothing and logs nothing.
            log.logger.warn("Push work {} failed", action, e);
        }
    }
}
