package com.ralrelix.protocol;

/**
 * The accuracy/power trade-off asked of the fused location provider, from most to least
 * accurate.
 */
public enum LocationRequestPriority {
    HIGH_ACCURACY, BALANCED_POWER_ACCURACY, LOW_POWER, NO_POWER
}
