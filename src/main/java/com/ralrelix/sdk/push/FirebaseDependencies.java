package com.ralrelix.sdk.push;

import com.ralrelix.sdk.logging.Logger2;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseDependencies {
    public static final Logger2 verboseLogger = new Logger2(FirebaseDependencies.class.getName());
    public static final Logger2 standardLogger = new Logger2(FirebaseDependencies.class.getName());

    /**
     * Check if Firebase is available.  Firebase is available if its dependencies are present
     * and we can call FirebaseInstanceId.getInstance()
     *
     * @param quiet If true, don't warn messages in the log (except via verbose logger)
     * @return true if Firebase is available
     */
    public boolean isFirebaseAvailable(boolean quiet) {
        boolean firebaseAvailable = true;
        // Both checks run by name so a missing Firebase artifact yields false instead of a
        // class-loading error; the messaging check comes first and short-circuits, so only one
        // warning is logged when it is absent.
        if (!isDependencyAvailable("com.google.firebase.messaging.FirebaseMessaging", "firebase-messaging", quiet) ||
                !isDependencyAvailable("com.google.firebase.iid.FirebaseInstanceId", "firebase-iid", quiet)) {
            firebaseAvailable = false;
        } else {
            try {
                // check if we can get the firebase instance
                FirebaseInstanceId.getInstance();
                verboseLogger.logger.trace("FirebaseApp is initialized");
            } catch (IllegalStateException e) {
                if (!quiet) {
                    standardLogger.logger.warn("FirebaseApp is probably not initialized -- is google-services setup complete?");
                }
                verboseLogger.logger.trace("Could not get FirebaseInstanceId instance", e);
                firebaseAvailable = false;
            }
        }
        return firebaseAvailable;
    }

    /**
     * Returns false only for ClassNotFoundException; the class is loaded and initialized on
     * success. quiet suppresses only the warn-level message, the verbose trace is always written.
     */
    public final boolean isDependencyAvailable(String className, String artifactId, boolean quiet) {
        boolean available = true;
        try {
            Class.forName(className);
            verboseLogger.logger.trace("{} dependency IS available", className);
        } catch (ClassNotFoundException e) {
            if (!quiet) {
                standardLogger.logger.warn("'{}' dependency IS NOT available", artifactId);
            }
            verboseLogger.logger.trace("{} dependency IS NOT available", className, e);
            available = false;
        }
        return available;
    }
}
