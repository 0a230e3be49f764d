/*
 * Pairs a logger named after the class with the preference holder given at construction.
 */
package com.ralrelix.sdk.instance;

import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;

/**
 * Where the instance status check keeps its results.
 */
public class InstanceStatusManager {
    public static final Logger2 logger = new Logger2(InstanceStatusManager.class.getName());

    public final PreferenceHolder preferences;

    public InstanceStatusManager(PreferenceHolder preferences) {
        this.preferences = preferences;
    }
}
