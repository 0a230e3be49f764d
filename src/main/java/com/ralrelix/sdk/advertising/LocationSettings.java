package com.ralrelix.sdk.advertising;

/**
 * The location settings of the SDK's components.
 */
public class LocationSettings {
}
