/*
 * Builds the consent part of a request. Every consent type's state is read from the registry's
 * preferences, falling back to CONSENT_UNKNOWN when none is stored. Only the type with ordinal 0
 * is copied into the result; the others are read and dropped.
 */
package com.ralrelix.sdk.consent;

import com.ralrelix.android.PrivacyManager;
import com.ralrelix.internal.configuration.RequestConsents;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.core.SdkRegistry;

public class ConsentRequestBuilder {
    public RequestConsents buildConsents() {
        RequestConsents consents = new RequestConsents();
        PrivacyManager.ConsentType[] consentTypes = PrivacyManager.ConsentType.values();
        int count = consentTypes.length;
        for (int i = 0; i < count; ++i){
            PrivacyManager.ConsentType consent = consentTypes[i];
            PreferenceHolder preferences = SdkRegistry.getInstance().settings.preferences;
            PrivacyManager.ConsentState consentState = preferences.getObject(
                    consent.name(),
                    PrivacyManager.ConsentState.class,
                    PrivacyManager.ConsentState.CONSENT_UNKNOWN);
            // the first consent type is the places consent
            if (consent.ordinal() == 0) {
                int ordinal = consentState.ordinal();
                // State ordinal 1 becomes TRUE, ordinal 2 becomes FALSE, and any other ordinal
                // leaves places null.
                consents.setPlaces(ordinal != 1 ? ordinal != 2 ? null : Boolean.FALSE : Boolean.TRUE);
            }
        }

        return consents;
    }
}
