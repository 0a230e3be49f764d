package com.ralrelix.android;

/**
 * The consents the user gives the SDK, each stored under its type's name.
 */
public class PrivacyManager {
    /**
     * The first type is the places consent.
     */
    public enum ConsentType {
        PLACES_CONSENT
    }

    public enum ConsentState {
        CONSENT_UNKNOWN, CONSENT_GRANTED, CONSENT_REFUSED
    }
}
