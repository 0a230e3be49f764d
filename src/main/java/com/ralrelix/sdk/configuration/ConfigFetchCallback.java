/*
 * Bridges a configuration request to a ResultFuture: a successful response is saved through
 * ConfigCache before the future completes, so a waiter sees the new configuration already stored.
 */
package com.ralrelix.sdk.configuration;

import com.ralrelix.protocol.ApplicationConfiguration;
import com.ralrelix.sdk.service.ResultFuture;
import com.ralrelix.sdk.wakelock.ResultCallback;

/**
 * Keeps a fetched configuration, then completes the fetch's future.
 */
public class ConfigFetchCallback implements ResultCallback<ApplicationConfiguration> {
    public final ConfigCache cache;
    public final ResultFuture<Void> result;

    public ConfigFetchCallback(ConfigCache cache, ResultFuture<Void> result) {
        this.cache = cache;
        this.result = result;
    }

    @Override
    public void onSuccess(ApplicationConfiguration configuration) {
        // A null body still completes the future as a success, with nothing saved.
        if (configuration != null) {
            cache.save(configuration);
        }
        result.onSuccess(null);
    }

    @Override
    public void onFailure(int code, String message) {
        result.onFailure(code, message);
    }
}
