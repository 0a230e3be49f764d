/*
 * A timed job that registers the app with the server. It is enabled only while an API key exists
 * and the app is not yet registered. doWork posts the API key, package name, platform and SDK
 * version to rest/v4/registration and blocks on a ResultFuture until the request's thread answers.
 * It then stores the returned properties under Registration_Properties and hands them to the
 * callback. On failure the callback gets code 0, and the exception is rethrown to the job runner.
 */
package com.ralrelix.sdk.runner;

import com.ralrelix.android.util.UserAgentBuilder;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.jobs.JobManager;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.rest.PostRequest;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.service.ResultFuture;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers the app with the server, with its API key: at once when asked, then once an hour
 * until it succeeds. What the server returns is kept as the registration properties.
 */
public class SdkJobRunner extends AbstractTimeWindow {
    public final CommunicationQueue settings;
    public final ConfigStore config;
    public final String packageName;
    public final RestClient restClient;
    public final ResultCallback<RegistrationProperties> callback;

    public SdkJobRunner(CommunicationQueue settings, ConfigStore config, JobRunner jobRunner, Clock clock, String packageName,
                        JobManager jobManager, RestClient restClient, ResultCallback<RegistrationProperties> callback) {
        // 3600000 ms is one hour, the window used between attempts.
        super(jobRunner, clock, "RegistrationJob", 3600000L);
        this.settings = settings;
        this.config = config;
        this.packageName = packageName;
        this.restClient = restClient;
        this.callback = callback;
    }

    @Override
    public boolean isEnabled() {
        return settings.getApiKey() != null && !settings.isRegistered();
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public long getNextTime() {
        // When getScheduledCount() is positive, the next time is now, so the job runs at once.
        // Otherwise the base class's hourly window applies.
        return getScheduledCount() > 0 ? clock.currentTimeMillis() : super.getNextTime();
    }

    @Override
    public void doWork(AtomicBoolean running) throws Exception {
        Map<String, String> registration = new HashMap<String, String>();
        registration.put("apiKey", settings.getApiKey());
        registration.put("packageName", packageName);
        registration.put("platform", "android");
        registration.put("sdkVersion", UserAgentBuilder.getGimbalSDKReleaseVersion());
        ResultFuture<RegistrationProperties> result = new ResultFuture<RegistrationProperties>();
        // The callback form of execute runs the POST on its own thread with no headers. The
        // following await() is what makes doWork synchronous.
        new PostRequest<RegistrationProperties>(restClient).execute(new UrlBuilder(settings).buildRootUrl("rest", "v4", "registration"), null,
                registration, RegistrationProperties.class, result);
        RegistrationProperties properties;
        try {
            properties = result.await();
        } catch (Exception e) {
            callback.onFailure(0, e.getMessage());
            throw e;
        }
        // The properties are stored before the callback runs, so the callback already sees the
        // saved registration.
        settings.preferences.put("Registration_Properties", properties);
        callback.onSuccess(properties);
    }
}
