package com.ralrelix.sdk.location;

/**
 * Follows the battery's charge and whether it is charging.
 */
public interface BatterySensor {
}
