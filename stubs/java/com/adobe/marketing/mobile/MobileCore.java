// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: keeps the application, configuration, privacy status and log level, and logs to android.util.Log; there is no Adobe server here, so lifecycle and tracking calls send nothing.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MobileCore {

    private static volatile LoggingMode logLevel = LoggingMode.ERROR;
    private static volatile Core core;
    private static volatile MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static final Map<String, Object> configuration = new HashMap<>();

    private MobileCore() {
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Messages less severe than the log level are dropped. */
    public static void log(LoggingMode mode, String tag, String message) {
        if (mode.ordinal() <= logLevel.ordinal()) {
            Log.println(mode.priority, tag, message);
        }
    }

    /** The first call builds the core; later calls change nothing. */
    public static synchronized void setApplication(Application application) {
        if (core == null) {
            core = new Core(application);
        }
    }

    /** The core, or null before setApplication. */
    public static Core getCore() {
        return core;
    }

    public static void configureWithAppID(String appId) {
        synchronized (configuration) {
            configuration.put("appId", appId);
        }
    }

    public static void updateConfiguration(Map<String, ?> configMap) {
        synchronized (configuration) {
            configuration.putAll(configMap);
        }
    }

    /** Calls back once the core is there; without setApplication it logs an error instead. */
    public static void start(AdobeCallback<Object> completionCallback) {
        if (core == null) {
            log(LoggingMode.ERROR, "MobileCore", "Unable to start: no application was set");
        } else if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }
}
