/*
 * Wraps one connectivity-settings reference that can be replaced after construction.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.device.ConnectivityServices;

/**
 * Holds a settings snapshot.
 */
public class SettingsHolder {
    public ConnectivityServices settings;

    public SettingsHolder(ConnectivityServices settings) {
        this.settings = settings;
    }

}
