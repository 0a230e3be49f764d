/*
 * Bundles the configuration store, URL builder and transport used when fetching the application
 * configuration; save writes a configuration straight into the ConfigStore.
 */
package com.ralrelix.sdk.configuration;

import com.ralrelix.protocol.ApplicationConfiguration;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.UrlBuilder;

/**
 * Where the configuration is fetched from, and where it is kept.
 */
public class ConfigCache {
    public final ConfigStore store;
    public final UrlBuilder urlBuilder;
    public final CommunicationSettings transport;

    public ConfigCache(ConfigStore store, UrlBuilder urlBuilder, CommunicationSettings transport) {
        this.store = store;
        this.urlBuilder = urlBuilder;
        this.transport = transport;
    }

    /**
     * Called by ConfigFetchCallback for each non-null fetched configuration.
     */
    public void save(ApplicationConfiguration configuration) {
        store.save(configuration);
    }
}
