/*
 * Builds the SDK's jobs from a shared SdkRegistry. Each job receives the registry's job manager as
 * storage and the registry's clock, and is kept in a public field. RegistrationListener reads five
 * of these fields and schedules those jobs once registration succeeds. Starting this component
 * starts only the battery sensor.
 */
package com.ralrelix.sdk.service;

import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;
import com.ralrelix.sdk.advertising.GeofenceChecker;
import com.ralrelix.sdk.advertising.LocationSettings;
import com.ralrelix.sdk.configuration.ApplicationConfigurationJob;
import com.ralrelix.sdk.placejob.PlaceBubbleJob;
import com.ralrelix.sdk.core.SdkJob;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.push.PushTokenJob;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.runner.SdkJobRunner;
import com.ralrelix.sdk.timezone.TimeZoneChangeJob;
import com.ralrelix.sdk.upload.EventSink;
import com.ralrelix.sdk.upload.UploadLogsJob;

public class SdkComponent implements SdkJob {

    public BatterySensorImpl battery;
    public ApplicationConfigurationJob locationCache;
    public UploadLogsJob sessionTracker;
    public PushTokenJob scheduler;
    public SdkJobRunner jobRunner;
    public TimeZoneChangeJob placeStore;
    public PlaceBubbleJob eventSender;
    public LocationSettings locationSettings;
    public GeofenceChecker geofenceChecker;

    public JobRunner storage;
    public Clock config;
    public EventSink network;

    public SdkComponent(SdkRegistry release, RestClient restClient, String pkg) {
        SdkRegistry reg = release;

        this.network = reg.eventSink;
        this.battery = reg.batteryMonitor;

        // The job manager serves as the JobRunner storage for every job built below, and it is
        // also passed twice to SdkJobRunner.
        this.storage = reg.jobManager;
        this.config = reg.clock;
        this.locationCache
            = new ApplicationConfigurationJob(storage, config, reg.configurationClient, reg.configStore);
        this.sessionTracker = new UploadLogsJob(storage, config, network);
        this.scheduler
            = new PushTokenJob(storage, config, reg.pushTokenStore, reg.settings, reg.pushClient);
        // Of the jobs built here, only this runner receives pkg and restClient.
        this.jobRunner
            = new SdkJobRunner(reg.settings, reg.configStore, reg.jobManager, config, pkg,
                               reg.jobManager, restClient, reg.runnerCallback);
        this.placeStore
            = new TimeZoneChangeJob(storage, config, reg.timeZoneStore);
        this.eventSender
            = new PlaceBubbleJob(storage, config, reg.eventQueue);
        this.geofenceChecker
            = new GeofenceChecker(storage, config, reg.geofenceStore, reg.geofenceMonitor,
                                  reg.configStore, reg.settings);
    }

    @Override
    public void onStart() {
        // Only the battery sensor starts here. The jobs built in the constructor are scheduled by
        // RegistrationListener.
        battery.start();
    }
}
