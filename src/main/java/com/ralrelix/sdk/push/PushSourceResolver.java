/*
 * Works out which service in this app handles Firebase messaging events. It asks the
 * PackageManager which service in this package resolves the MESSAGING_EVENT action, then compares
 * that class with FcmListenerService and the plain FirebaseMessagingService. The answer is cached
 * in cachedSource. Code that changes component state clears the field while holding the resolver's
 * lock, so the next detectPushSource call looks again.
 */
package com.ralrelix.sdk.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.ralrelix.internal.push.FcmListenerService;
import com.ralrelix.sdk.logging.Logger2;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Class with utility method to help identify from which source the push notification was generated (Firebase, Gimbal or App/Third party provided).
 */
public class PushSourceResolver {

    public static final Logger2 verboseLogger = new Logger2(PushSourceResolver.class.getName());
    public String packageName;
    public PackageManager packageManager;
    /**
     * A null value means no cached answer. detectPushSource is synchronized on this instance, so
     * writers clear the field inside synchronized(resolver) to avoid racing a lookup.
     */
    public PushSource cachedSource;

    public PushSourceResolver(Context context) {
        this.packageName = context.getPackageName();
        this.packageManager = context.getPackageManager();
    }

    /**
     * Resolve the push source, which can be one of the following: Gimbal; App/Third party; Firebase; None/Invalid.
     *
     * @return the detected push source, cached until it is cleared
     */
    synchronized public PushSource detectPushSource() {
        if (cachedSource != null) {
            return cachedSource;
        }

        // Stays NONE_OR_INVALID when no service resolves, when its class cannot be loaded, or when
        // it does not extend FirebaseMessagingService.
        PushSource source = PushSource.NONE_OR_INVALID;
     
        java.lang.String sMessagingAction = "com.google.firebase.MESSAGING_EVENT";
        ServiceInfo serviceInfo = null;
        Class<?> serviceClass = null;
        Intent intent = new Intent(sMessagingAction);
        // Restricting the intent to this package ignores services declared by other apps.
        intent.setPackage(this.packageName);
        ResolveInfo info = this.packageManager.resolveService(intent, 0);
        if (info != null) {
            serviceInfo = info.serviceInfo;
        }
        if (serviceInfo == null) {
            verboseLogger.logger.debug("Service not found in this app for action \'{}\'", sMessagingAction);
        } else {
            try {
                verboseLogger.logger.debug("MESSAGING_EVENT service: {}", serviceInfo.name);
                serviceClass = Class.forName(serviceInfo.name);
            } catch (ClassNotFoundException ex) {
                verboseLogger.logger.warn("Couldn't get class for service with name: {}", serviceInfo.name, ex);
            } catch (LinkageError ex) {
                verboseLogger.logger.warn("Couldn't get class for service with name: {}", serviceInfo.name, ex);
            }

            // The class must extend FirebaseMessagingService. Exact matches then give GIMBAL or
            // FIREBASE, and any other subclass, including a subclass of FcmListenerService, gives
            // APP_OR_THIRD_PARTY.
            if( serviceClass != null &&
                    FirebaseMessagingService.class.isAssignableFrom(serviceClass)) {

                if (FcmListenerService.class.equals(serviceClass)) {
                    source = PushSource.GIMBAL;
                } else if (FirebaseMessagingService.class.equals(serviceClass)) {
                    source = PushSource.FIREBASE;
                } else {
                    source = PushSource.APP_OR_THIRD_PARTY;
                }
            }
        }
        // NONE_OR_INVALID is cached too, so a missing service is not looked up again until the
        // field is cleared.
        cachedSource = source;
        return source;
    }
}
