// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the privacy status and its configuration value ("global.privacy").
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"),
    OPT_OUT("optedout"),
    UNKNOWN("optunknown");

    final String value;

    MobilePrivacyStatus(String value) {
        this.value = value;
    }

    /** The status with this configuration value; UNKNOWN for any other. */
    static MobilePrivacyStatus fromString(String value) {
        for (MobilePrivacyStatus status : values()) {
            if (status.value.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
