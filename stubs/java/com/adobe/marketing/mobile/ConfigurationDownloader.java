// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: downloads the configuration of an app ID. There is no
// network service here, so no configuration is ever cached.
package com.adobe.marketing.mobile;

class ConfigurationDownloader {

    /** The cached configuration JSON, or null when none was downloaded. */
    String loadCachedConfig() {
        return null;
    }
}
