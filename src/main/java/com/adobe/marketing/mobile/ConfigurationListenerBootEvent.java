/*
 * Restores state when the event hub boots: it first reloads rules from the on-disk cache for the
 * last known rules URL, then looks for a configuration. Configuration sources are tried in order,
 * stopping at the first that works: the cached download for the persisted app ID, then the bundled
 * ADBMobileConfig.json asset, then the overridden configuration read from persistence. All state
 * lives on parentModule, so the extension's data store, services, downloader and overriddenConfig
 * must be ready before this event is heard.
 */
package com.adobe.marketing.mobile;

import java.io.File;

public class ConfigurationListenerBootEvent extends ModuleEventListener<ConfigurationExtension> {
    public ConfigurationListenerBootEvent(
            final ConfigurationExtension extension,
            final EventType eventType,
            final EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    /** Load configuration from cache and bundled configuration (if no cache exists) */
    @Override
    public void hear(final Event event) {
        // load rules from the cache on eventhub boot
        final LocalStorageService.DataStore dataStore = parentModule.getDataStore();
        // Stays null when there is no data store, which makes the rules block below skip itself.
        String lastKnownRulesURL = null;
        if (dataStore != null) {
            lastKnownRulesURL =
                    dataStore.getString(
                            "config.last.rules.url",
                            null);
            Log.trace(
                    "ConfigurationExtension",
                    "Last known rules URL loaded from persistence - %s",
                    lastKnownRulesURL);
        } else {
            Log.debug(
                    "ConfigurationExtension",
                    "%s (Storage Service), unable to load the last known rules URL from persistence",
                    "Unexpected Null Value");
        }

        // Both a null and an empty URL skip rule loading, as does a missing services object;
        // configuration loading still runs afterwards.
        if (!StringUtils.isNullOrEmpty(lastKnownRulesURL) && parentModule.services != null) {
            try {
                // The downloader is used here for its cacheManager, url and directory, so that the
                // file cached under "configRules" for this URL can be located.
                final RemoteDownloader rulesRemoteDownloader =
                        new RulesRemoteDownloader(
                                parentModule.services.getNetworkService(),
                                parentModule.services.getSystemInfoService(),
                                parentModule.services.getCompressedFileService(),
                                lastKnownRulesURL,
                                "configRules");
                final File rulesFile =
                        rulesRemoteDownloader.cacheManager.getFileForCachedURL(
                                rulesRemoteDownloader.url,
                                rulesRemoteDownloader.directory,
                                false);
                parentModule.onRulesDownloaded(rulesFile);
            } catch (MissingPlatformServicesException e) {
                Log.debug(
                        "ConfigurationExtension",
                        "Unable to read cached remote rules. Exception: (%s)",
                        e);
            }
        }

        Log.trace("ConfigurationExtension", "Processing boot configuration event");
        boolean isFinishedLoadingCachedConfig = false;
        // Overridden values are read before any branch runs, so the last-resort check on
        // overriddenConfig below sees what was persisted.
        parentModule.retrieveOverriddenConfigFromPersistence();

        String persistedAppId = parentModule.getValidAppID();
        if (!StringUtils.isNullOrEmpty(persistedAppId)) {
            // This is dispatched whenever a persisted app ID exists, even if no cached
            // configuration turns out to be available for it.
            parentModule.requestDispatcher.dispatchInternalConfigureWithAppIdEvent(persistedAppId);
            final ConfigurationDownloader configurationDownloader =
                    parentModule.getConfigDownloader(persistedAppId);
            if (configurationDownloader != null) {
                final String cachedConfigString = configurationDownloader.loadCachedConfig();
                if (StringUtils.isNullOrEmpty(cachedConfigString)) {
                    Log.trace("ConfigurationExtension", "Nothing is loaded from cached file");
                } else {
                    // Load configuration from the cached JSON string
                    Log.debug(
                            "ConfigurationExtension",
                            "Cached configuration loaded. \n %s",
                            cachedConfigString);
                    parentModule.configureWithJsonString(cachedConfigString, event, false);
                    isFinishedLoadingCachedConfig = true;
                }
            }

            // Returning here only on a successful cache load means a persisted app ID with no
            // usable cache still falls through to the bundled file.
            if (isFinishedLoadingCachedConfig) {
                return;
            }
        }

        // When no cached configuration was loaded, SDK will try to find configuration by parsing
        // the JSON file in bundle assets.
        // If bundle assets does not contain a JSON file, SDK will try to load previously overridden
        // config from persistence.
        if (!parentModule.loadBundledConfig(event, "ADBMobileConfig.json")
                && !parentModule.overriddenConfig.internalMap.isEmpty()) {
            // Reached only when the bundled file was not loaded and the persisted overrides hold
            // at least one entry, so a fresh install with no bundle applies nothing.
            parentModule.changeConfiguration(
                    event, parentModule.overriddenConfig, true);
        }
    }
}
