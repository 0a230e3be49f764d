package com.ralrelix.sdk.power;

/**
 * How much battery the app lets the SDK spend on location.
 */
public enum PowerProfile {
    NORMAL, ULTRA_LOW_BATTERY_CONSUMPTION
}
