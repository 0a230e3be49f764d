/*
 * Keeps the device's push token in the user settings and holds the clients that upload and delete
 * it, both built on the transport given to the constructor. registerForPush enqueues a token
 * request to PushHandlerService. updateToken writes a token into the push properties, both in the
 * in-memory field and in the stored preferences. getPushToken reads the token back from a given
 * properties object.
 */
package com.ralrelix.sdk.push;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.qsl.faar.protocol.UserPushDetail;
import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.internal.push.PushHandlerService;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.DeleteRequest;
import com.ralrelix.sdk.rest.PostRequest;
import com.ralrelix.sdk.rest.UrlBuilder;

/**
 * The device's push token: taking new ones from Firebase, and the calls that upload and delete it.
 */
public class PushController {
    public static final Logger2 standardLogger = new Logger2(PushController.class.getName());
    public static final Logger2 verboseLogger = new Logger2(PushController.class.getName());

    public final Context context;
    public final CommunicationQueue userSettings;
    public final UrlBuilder urlBuilder;
    public final PostRequest<UserPushDetail> uploadClient;
    public final DeleteRequest deleteClient;

    public PushController(Context context, CommunicationQueue userSettings, UrlBuilder urlBuilder, CommunicationSettings transport) {
        this.context = context;
        this.userSettings = userSettings;
        this.urlBuilder = urlBuilder;
        this.uploadClient = new PostRequest<UserPushDetail>(transport);
        this.deleteClient = new DeleteRequest(transport);
    }

    public boolean isPushEnabled() {
        return userSettings.isPushEnabled();
    }

    /**
     * Comparisons are null-safe. null against null gives false, and null against TRUE gives true.
     * TRUE against null also gives true, because equals(null) is false.
     */
    public boolean hasChanged(Boolean current, Boolean requested) {
        return current == null ? requested != null : !current.equals(requested);
    }

    /**
     * The newest token Firebase gave, which is the one to upload.
     */
    public String getPushToken(PushProperties properties) {
        return properties.getPushRegistrationId();
    }

    public void updateToken(String token) {
        PushProperties properties = userSettings.getPushProperties();
        properties.setPushRegistrationId(token);
        // The in-memory copy and the stored copy are updated under one lock on userSettings, so
        // other code that locks it never sees one updated without the other.
        synchronized (userSettings) {
            userSettings.pushProperties = properties;
            userSettings.preferences.put("Push_Properties", properties);
        }
    }

    /**
     * Asks Firebase for a token.
     */
    public void registerForPush() {
        Intent intent = new Intent(context, PushHandlerService.class);
        intent.setAction("com.ralrelix.internal.push.action.ACQUIRE_TOKEN");
        // JobIntentService expects the same job id for every piece of work enqueued to one service
        // class, so 1001 must stay fixed for PushHandlerService.
        JobIntentService.enqueueWork(context, PushHandlerService.class, 1001, intent);
    }
}
