package com.ralrelix.sdk.visit;

import android.content.Context;

import com.ralrelix.sdk.core.SdkProperties;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.power.PowerProfile;

/**
 * The context of a location check: the app's power profile and how long a check cycle lasts.
 */
public class Visit2 {
    public final SdkProperties properties;
    public final Context context;
    public final ConfigStore config;

    public Visit2(SdkProperties properties, Context context, ConfigStore config) {
        this.properties = properties;
        this.context = context;
        this.config = config;
    }

    public PowerProfile getPowerProfile() {
        return "ULTRA_LOW_BATTERY_CONSUMPTION".equals(properties.values.getProperty("Power_Profile"))
                ? PowerProfile.ULTRA_LOW_BATTERY_CONSUMPTION : PowerProfile.NORMAL;
    }

    /**
     * Seconds between two location checks: 5 minutes, 15 on ultra low battery consumption.
     */
    public long cycleSeconds() {
        return getPowerProfile() == PowerProfile.ULTRA_LOW_BATTERY_CONSUMPTION ? 900L : 300L;
    }
}
