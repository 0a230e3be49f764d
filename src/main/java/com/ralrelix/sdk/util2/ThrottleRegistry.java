/*
 * Holds a map from string key to Throttle, starting as an empty plain HashMap, together with the
 * PreferenceHolder passed to the constructor.
 */
package com.ralrelix.sdk.util2;

import com.ralrelix.internal.util.Throttle;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;

import java.util.HashMap;
import java.util.Map;

public class ThrottleRegistry {
    public static final Logger2 logger = new Logger2(ThrottleRegistry.class.getName());

    public final Map<String, Throttle> throttles = new HashMap<>();
    public final PreferenceHolder storage;

    public ThrottleRegistry(PreferenceHolder storage) {
        this.storage = storage;
    }
}
