package com.ralrelix.android;

import android.app.Application;

import com.ralrelix.proguard.Keep;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * The SDK's entry point for the app.
 */
public final class Gimbal implements Keep {
    private Gimbal() {
    }

    /**
     * Brings up the SDK and registers this app with the given API key. A new key drops the
     * registration made with the old one.
     */
    public static void setApiKey(Application application, String apiKey) {
        SdkUtils.a(application);
        SdkRegistry registry = SdkRegistry.getInstance();
        if (apiKey != null && !apiKey.equals(registry.settings.getApiKey())) {
            registry.settings.preferences.put("Registration_Properties", null);
            registry.settings.preferences.put("Api_Key", apiKey);
        }
        registry.jobManager.schedule(new PeriodicJob[]{registry.components.jobRunner});
        registry.components.jobRunner.radar();
    }
}
