package com.ralrelix.sdk.advertising;

import com.ralrelix.sdk.logging.DebugLogger;
import com.ralrelix.sdk.logging.TaggedLogger;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.UrlBuilder;

/**
 * Holds the URL builder and communication settings used for advertising id handling.
 */
public class AdIdProcessor {

    public static final TaggedLogger log = new TaggedLogger("AdIdProcessor");
    public static final DebugLogger debugLog = new DebugLogger("AdIdProcessor");

    public UrlBuilder provider;
    public CommunicationSettings fallbackProvider;

    /**
     * Both collaborators are stored as given, without null checks.
     */
    public AdIdProcessor(UrlBuilder serverAdSettingsProvider, CommunicationSettings fallbackAdProvider) {
        this.provider = serverAdSettingsProvider;
        this.fallbackProvider = fallbackAdProvider;
    }
}
