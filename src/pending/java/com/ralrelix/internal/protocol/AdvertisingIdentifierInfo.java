package com.ralrelix.internal.protocol;

/**
 * The advertising identifier and whether ad tracking is allowed.
 */
public class AdvertisingIdentifierInfo {
    private String advertisingIdentifier;
    private Boolean advertisingTrackingEnabled;

    public String getAdvertisingIdentifier() { return advertisingIdentifier; }

    public Boolean isAdvertisingTrackingEnabled() { return advertisingTrackingEnabled; }
}
