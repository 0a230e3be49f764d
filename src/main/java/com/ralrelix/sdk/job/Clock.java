package com.ralrelix.sdk.job;

import java.util.TimeZone;

/**
 * The SDK's source of the current time and time zone.
 */
public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }
}
