// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the identity extension's defaults.
package com.adobe.marketing.mobile;

final class IdentityConstants {

    private IdentityConstants() {
    }

    static final class Defaults {

        static final MobilePrivacyStatus DEFAULT_MOBILE_PRIVACY = MobilePrivacyStatus.OPT_IN;

        private Defaults() {
        }
    }
}
