/*
 * Carries an advertising identifier together with whether ad tracking is allowed.
 */
package com.ralrelix.internal.protocol;

/**
 * The advertising identifier and whether ad tracking is allowed.
 */
public class AdvertisingIdentifierInfo {
    private String advertisingIdentifier;
    private Boolean advertisingTrackingEnabled;

    public String getAdvertisingIdentifier() { return advertisingIdentifier; }
    public void setAdvertisingIdentifier(String advertisingIdentifier) { this.advertisingIdentifier = advertisingIdentifier; }

    /**
     * This is a boxed Boolean behind an is-style getter: null means unknown, and unboxing it
     * directly throws NullPointerException when it was never set.
     */
    public Boolean isAdvertisingTrackingEnabled() { return advertisingTrackingEnabled; }
    public void setAdvertisingTrackingEnabled(Boolean enabled) { this.advertisingTrackingEnabled = enabled; }
}
