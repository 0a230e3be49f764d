package com.ralrelix.sdk.core;

/**
 * A part of the SDK that starts with it.
 */
public interface SdkJob {
    void onStart();
}
