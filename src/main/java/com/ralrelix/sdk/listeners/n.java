package com.ralrelix.sdk.listeners;

import android.content.SharedPreferences;

/**
 * The SDK's internal settings store, which also takes on/off switches.
 */
public class n extends PreferenceHolder {
    public n(SharedPreferences preferences) {
        super(preferences);
    }

    public void b(String key, boolean value) {
        put(key, value);
    }
}
