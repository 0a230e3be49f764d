package com.ralrelix.sdk.location;

/**
 * What a wake lock is held for.
 */
public enum WakeLockType {
    LOCATION
}
