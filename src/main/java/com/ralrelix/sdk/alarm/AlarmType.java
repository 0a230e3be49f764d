package com.ralrelix.sdk.alarm;

/**
 * What an alarm wakes the SDK for; each type has its own broadcast action.
 */
public enum AlarmType {
    LOCATION
}
