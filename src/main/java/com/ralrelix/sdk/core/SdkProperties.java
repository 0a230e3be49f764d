package com.ralrelix.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Properties;

/**
 * The settings the app gives the SDK, as meta-data of its manifest.
 */
public class SdkProperties {
    public final Properties values = new Properties();

    public SdkProperties(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    values.setProperty(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: every setting keeps its default
        }
    }

    /**
     * Geofences the app keeps for itself, which the SDK leaves free.
     */
    public int getRegionsReservedForApp() {
        return Integer.parseInt(values.getProperty("Regions_Reserved_For_App", "0"));
    }
}
