/*
 * Bundles a URL builder with communication settings held as a fallback, and provides the two
 * loggers that AdvertisingIdCallback writes through.
 */
package com.ralrelix.sdk.advertising;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.UrlBuilder;

public class AdIdProcessor {

    public static final Logger2 log = new Logger2("AdIdProcessor");
    /**
     * Has the same name as log; callbacks use this one for debug output and log for errors.
     */
    public static final Logger2 debugLog = new Logger2("AdIdProcessor");

    public UrlBuilder provider;
    public CommunicationSettings fallbackProvider;

    public AdIdProcessor(UrlBuilder serverAdSettingsProvider, CommunicationSettings fallbackAdProvider) {
        this.provider = serverAdSettingsProvider;
        this.fallbackProvider = fallbackAdProvider;
    }
}
