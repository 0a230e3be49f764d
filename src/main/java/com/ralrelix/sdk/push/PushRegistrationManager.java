package com.ralrelix.sdk.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.JobIntentService;

import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.internal.push.PushHandlerService;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;

/**
 * Reacts to the enabling and disabling of push notifications: it requests a
 * push token when push is enabled and enables or disables the Gimbal
 * FcmListenerService component.
 */
public class PushRegistrationManager implements PushRegistrar {

    public static final Logger2 verboseLogger = new Logger2(PushRegistrationManager.class.getName());
    public static final Logger2 standardLogger = new Logger2(PushRegistrationManager.class.getName());

    public PushController pushController;
    public Context context;
    public PushSourceResolver serviceResolver;
    public FirebaseDependencies firebaseDependencies;

    public PushRegistrationManager(Context context, PushController pushController, FirebaseDependencies firebaseDependencies,
                            PushSourceResolver sourceResolver) {
        this.context = context;
        this.pushController = pushController;
        this.firebaseDependencies = firebaseDependencies;
        this.serviceResolver = sourceResolver;

        // a stored sender id means the push setup has to be migrated
        if (pushController.userSettings.getPushProperties().getSenderId() != null) {
            Intent intent = new Intent(context, PushHandlerService.class);
            intent.setAction("com.ralrelix.internal.push.action.MIGRATE_PUSH");

            // Uses the same job id as the token request, so both share PushHandlerService's work
            // queue.
            JobIntentService.enqueueWork(context,
                    PushHandlerService.class, 1001, intent);
        }
    }

    /**
     * Handle the enabling and disabling of push notifications
     *
     * @param enabled    If <code>true</code> push notifications should be enabled Otherwise push notifications should be disabled
     */
    public void setPushEnabled(boolean enabled) {

        // 1- update push properties
        PushController pushController = this.pushController;
        PushProperties properties = pushController.userSettings.getPushProperties();
        // Properties are only rewritten and persisted on a real change; storing them under
        // "Push_Properties" notifies observers such as PushTokenJob. The sender id is cleared
        // along with the change.
        if (pushController.hasChanged(properties.getEnabled(), Boolean.valueOf(enabled))) {
            properties.setEnabled(enabled);
            properties.setSenderId(null);
            CommunicationQueue userSettings = pushController.userSettings;
            synchronized (userSettings) {
                userSettings.pushProperties = properties;
                ((PreferenceHolder) userSettings.preferences).put("Push_Properties", properties);
            }
        }

        // The cached source is dropped so detection below reflects the current manifest and
        // component state.
        synchronized (serviceResolver) {
            serviceResolver.cachedSource = null;
        }
        PushSource source = this.serviceResolver.detectPushSource();
        switch (source) {
            // Another FirebaseMessagingService receives the messages, so neither the token nor the
            // Gimbal listener is touched; the app's service must forward to CommunicationManager.
            case APP_OR_THIRD_PARTY:
                standardLogger.logger.info("App-level FirebaseMessagingService detected.\nIt must delegate to CommunicationManager for time-based Communications to function.");
                break;

            case FIREBASE:
            case GIMBAL:
                if (enabled) {
                    // 2. Get token (and then push it to server)
                    requestPushToken();
                } else {
                    verboseLogger.logger.debug("Gimbal FirebaseMessagingService is already disabled or is not the active receiver. Proceeding to disable anyways.");

                    // From API 24 on, only disable the FCM listener when it is declared in the manifest
                    if (Build.VERSION.SDK_INT < 24 || !isFcmListenerMissing()) {
                        setFcmListenerEnabled(false);
                    }
                }

                break;

            case NONE_OR_INVALID:
                if (!enabled) {
                    // From API 24 on, only disable the FCM listener when it is declared in the manifest
                    if (Build.VERSION.SDK_INT < 24 || !isFcmListenerMissing()) {
                        setFcmListenerEnabled(false);
                    }
                } else {
                    requestPushToken();
                }
                break;
            default:
                verboseLogger.logger.warn("Unknown push source can't be handled");
        }
    }

    /**
     * Check if the manifest is missing the Gimbal FCM Listener service
     *
     * @return true if the FCM Listener is missing from the manifest. False if it exists
     */
    public boolean isFcmListenerMissing() {
        // MATCH_DISABLED_COMPONENTS lets a declared but disabled listener still count as present.
        ServiceInfo info = null;
        PackageManager manager = context.getPackageManager();
        try {
            ComponentName componentName = new ComponentName(context, "com.ralrelix.internal.push.FcmListenerService");
            info = manager.getServiceInfo(componentName, PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            verboseLogger.logger.debug("FcmListenerService not found in manifest", e);
        }

        if (info == null) {
            return true;
        }

        verboseLogger.logger.debug("FcmListenerService found in manifest");
        return false;
    }

    /**
     * Utility method used to enable or disable FCM Listener
     *
     * @param enabled true = service enabled; false = disabled
     * @return false if the setComponentEnabledSetting call failed, otherwise the requested state
     */
    public final boolean setFcmListenerEnabled(boolean enabled) {
        // Default is disabled; the enabled state is used only when enabled is true.
        int operationResult = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        PackageManager manager = context.getPackageManager();
        if (enabled) {
            operationResult = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        verboseLogger.logger.info("Setting FcmListenerService to: " + (enabled ?
                "Enabled" : "Disabled"));

        try {
            ComponentName componentName = new ComponentName(context, "com.ralrelix.internal.push.FcmListenerService");
            // DONT_KILL_APP keeps the app process alive while the component state changes.
            manager.setComponentEnabledSetting(componentName, operationResult, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            verboseLogger.logger.warn("Could not setComponentEnabledSetting for FcmListenerService", e);
            return false;
        } finally {
            // Runs on success and on failure, since the component state may have changed and the
            // cached push source could be stale.
            synchronized (serviceResolver) {
                serviceResolver.cachedSource = null;
            }
        }
        // Returns false both when disabling succeeds and when the call fails, so callers read true
        // only as "enabled successfully".
        return enabled;
    }

    /**
     * Enables the FCM listener and requests a push token
     */
    public final void requestPushToken() {
        // The token is only requested after the listener is declared (API 24+), Firebase is usable
        // and the listener was enabled; any failure only logs.
        if (Build.VERSION.SDK_INT >= 24 && isFcmListenerMissing()) {
            standardLogger.logger.info("Gimbal's Firebase message listener service is not declared in AndroidManifest");
            standardLogger.logger.info("Failed to enable push messaging -- time-based Communicates will not be received");
        } else if (!firebaseDependencies.isFirebaseAvailable(false)) {
            standardLogger.logger.error("Missing Firebase Dependency");
            standardLogger.logger.error("Failed to enable push messaging -- time-based Communicates will not be received");
        } else if (setFcmListenerEnabled(true)) {
            Context context = this.context;
            Intent intent = new Intent(context, PushHandlerService.class);
            intent.setAction("com.ralrelix.internal.push.action.ACQUIRE_TOKEN");
            JobIntentService.enqueueWork(context, PushHandlerService.class, 1001, intent);
        }
    }
}
