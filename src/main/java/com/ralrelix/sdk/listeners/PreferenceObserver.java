package com.ralrelix.sdk.listeners;

/**
 * Told when a preference it watches is written, with the new value.
 */
public interface PreferenceObserver {
    void onSettingChanged(String key, Object value);
}
