package com.ralrelix.sdk.push;

/**
 * Which service receives this app's Firebase messages.
 */
public enum PushSource {
    GIMBAL, FIREBASE, APP_OR_THIRD_PARTY, NONE_OR_INVALID
}
