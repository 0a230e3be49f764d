package com.ralrelix.sdk.consent;

import androidx.constraintlayout.solver.SolverVariable$Type$r8$EnumUnboxingUtility;

import com.ralrelix.android.PrivacyManager$ConsentState;
import com.ralrelix.internal.configuration.RequestConsents;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.PreferenceStore;
import com.ralrelix.sdk.registry.SdkRegistry;

/**
 * Builds the request consents from the stored consent state of each consent type; only the places
 * consent is copied.
 */
public class ConsentRequestBuilder {
    public RequestConsents buildConsents() {
        RequestConsents consents = new RequestConsents();
        int[] consentTypes = SolverVariable$Type$r8$EnumUnboxingUtility.com$gimbal$android$PrivacyManager$ConsentType$s$values();
        int count = consentTypes.length;
        for (int i = 0; i < count; ++i){
            int consent = consentTypes[i];
            // The preference holder is looked up again on each pass rather than once before the
            // loop.
            PreferenceHolder preferences = SdkRegistry.getRegistry().preferences.holder;
            PrivacyManager$ConsentState consentState = ((PreferenceStore) preferences).get(
                    SolverVariable$Type$r8$EnumUnboxingUtility.getEnum$name$$com$gimbal$android$PrivacyManager$ConsentType(consent),
                    PrivacyManager$ConsentState.class,
                    PrivacyManager$ConsentState.CONSENT_UNKNOWN);
            // the first consent type is the places consent
            if (SolverVariable$Type$r8$EnumUnboxingUtility.$enumboxing$ordinal(consent) == 0) {
                // State ordinal 1 maps to TRUE, 2 to FALSE, and anything else, including the
                // CONSENT_UNKNOWN default, leaves places null.
                int ordinal = consentState.ordinal();
                consents.setPlaces(ordinal != 1 ? ordinal != 2 ? null : Boolean.FALSE : Boolean.TRUE);
            }
        }

        return consents;
    }
}
