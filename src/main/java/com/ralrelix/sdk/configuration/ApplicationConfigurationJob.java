package com.ralrelix.sdk.configuration;

import com.ralrelix.internal.configuration.ConfigRequest;
import com.ralrelix.protocol.ApplicationConfiguration;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.rest.PostRequest;
import com.ralrelix.sdk.rest.RestRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.service.ResultFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApplicationConfigurationJob extends AbstractTimeWindow {

    public ConfigCache cache;
    public ConfigStore settings;

    public ApplicationConfigurationJob(JobRunner jobRunner, Clock clock, ConfigCache cache, ConfigStore settings) {
        // The interval is read once here for the base class, while getWindowMillis reads it again
        // each time it is asked, so later setting changes are seen there.
        super(jobRunner, clock, "ApplicationConfigurationJob", fetchInterval(settings));
        this.cache = cache;
        this.settings = settings;
    }

    private static long fetchInterval(ConfigStore settings) {
        settings.ensureLoaded();
        // Default 28800000 ms is 8 hours.
        return settings.valueOrDefault(settings.settings.getConfigFetchIntervalInMillis(), 28800000L);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void doWork(AtomicBoolean cancelled) throws Exception {
        ResultFuture<Void> result = new ResultFuture<Void>();
        ConfigCache cache = this.cache;
        UrlBuilder urlBuilder = cache.urlBuilder;
        String[] paths = {"v10/application/configuration"};
        StringBuilder builder = new StringBuilder();
        builder.append(urlBuilder.store.getBaseUrl());
        // drop the last character of the base url before appending the path
        builder.replace(urlBuilder.store.getBaseUrl().length() - 1, urlBuilder.store.getBaseUrl().length(), "");
        urlBuilder.appendPathSegments(builder, paths);
        String uri = builder.toString();
        RestRequest<ApplicationConfiguration> request = new PostRequest<ApplicationConfiguration>(cache.transport);
        ConfigRequest configRequest = new ConfigRequest();
        // The consents in effect at fetch time are sent with each configuration request.
        configRequest.setConsents(SdkRegistry.getInstance().consentManager.buildConsents());
        // ConfigFetchCallback gets the cache and completes the future that the next line waits on.
        request.execute(uri, null, configRequest, ApplicationConfiguration.class, new ConfigFetchCallback(cache, result));
        result.await();
    }

    @Override
    public long getWindowMillis() {
        settings.ensureLoaded();
        return settings.valueOrDefault(settings.settings.getConfigFetchIntervalInMillis(), 28800000L);
    }
}
