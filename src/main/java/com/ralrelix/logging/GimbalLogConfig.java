package com.ralrelix.logging;

/**
 * Process-wide log level of the SDK. The app raises it (by reflection) in debug builds.
 */
public class GimbalLogConfig {
    public static volatile GimbalLogLevel logLevel = GimbalLogLevel.INFO;

    public static void setLogLevel(GimbalLogLevel level) {
        if (level != null) {
            logLevel = level;
        }
    }
}
