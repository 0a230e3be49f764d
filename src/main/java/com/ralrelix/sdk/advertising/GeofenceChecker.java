/*
 * Runs as a daily job that reads the device's advertising identifier, records it locally, and
 * uploads it with a PUT only when it differs from the copy the provider reports as last sent. The
 * job is enabled only while the device is registered and the configuration allows collection, and
 * it needs the network. doWork blocks on a ResultFuture until the request's callback completes it,
 * then records the sent value under the settings lock.
 */
package com.ralrelix.sdk.advertising;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralrelix.internal.protocol.AdvertisingIdentifierInfo;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.rest.PutRequest;
import com.ralrelix.sdk.service.ResultFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Once a day, sends the device's advertising identifier to the server when it changed and the
 * server allows collecting it.
 */
public class GeofenceChecker extends AbstractTimeWindow {
    public final AdvertisingIdProvider provider;
    public final AdIdProcessor processor;
    public final ConfigStore config;
    public final CommunicationQueue settings;

    public GeofenceChecker(JobRunner jobRunner, Clock clock, AdvertisingIdProvider provider, AdIdProcessor processor, ConfigStore config,
                           CommunicationQueue settings) {
        // 86,400,000 ms is 24 hours, the window's period.
        super(jobRunner, clock, "AdvertisingIdJob", 86400000L);
        this.provider = provider;
        this.processor = processor;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public boolean isEnabled() {
        return settings.isRegistered() && config.isCollectIdfaAllowed();
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public void doWork(AtomicBoolean running) throws Exception {
        AdvertisingIdClient.Info info = provider.fetchAdvertisingIdInfo();
        if (info == null) {
            return;
        }
        AdvertisingIdentifierInfo current = new AdvertisingIdentifierInfo();
        current.setAdvertisingIdentifier(info.getId());
        // The platform reports a limit flag, so tracking enabled is its inverse: a limit of true
        // gives tracking false.
        current.setAdvertisingTrackingEnabled(!info.isLimitAdTrackingEnabled());
        // Saved before the comparison, so the latest reading is kept even when nothing is
        // uploaded.
        settings.preferences.put("Advertising_Info", current);
        AdvertisingIdentifierInfo stored = provider.getStoredInfo();
        // Skips the upload only when both the id and the tracking flag match the stored copy; a
        // null current id always leads to an upload.
        if (stored != null && current.getAdvertisingIdentifier() != null && current.getAdvertisingIdentifier().equals(stored.getAdvertisingIdentifier())
                && current.isAdvertisingTrackingEnabled().equals(stored.isAdvertisingTrackingEnabled())) {
            return;
        }
        ResultFuture<Object> result = new ResultFuture<Object>();
        new PutRequest(processor.fallbackProvider).execute(processor.provider.buildUserUrl("v4", "advertisingIdentifier"), null, current, null,
                new AdvertisingIdCallback(result));
        result.await();
        synchronized (settings) {
            settings.preferences.put("Advertising_Info_On_Server", current);
        }
    }
}
