package com.ralrelix.android.util;

/**
 * What the SDK tells the server about itself.
 */
public class UserAgentBuilder {
    public static final String SDK_RELEASE_VERSION = "4.9.0";

    public static String getGimbalSDKReleaseVersion() {
        return SDK_RELEASE_VERSION;
    }
}
