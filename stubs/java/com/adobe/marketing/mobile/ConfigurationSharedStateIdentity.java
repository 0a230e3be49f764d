// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the settings of the configuration shared state that the
// identity extension uses.
package com.adobe.marketing.mobile;

class ConfigurationSharedStateIdentity {

    MobilePrivacyStatus privacyStatus = IdentityConstants.Defaults.DEFAULT_MOBILE_PRIVACY;

    void getConfigurationProperties(EventData configState) {
        privacyStatus = MobilePrivacyStatus.fromString(configState.optString("global.privacy", privacyStatus.value));
    }
}
