/*
 * Holds services for place state work, taken from an SdkRegistry at construction: the job manager,
 * stored both as a JobManager and as a JobRunner, the clock, and the config store.
 */
package com.ralrelix.sdk.placestate;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.JobManager;
import com.ralrelix.sdk.config.ConfigRegistry;
import com.ralrelix.sdk.messaging.MessageSender;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.sighting.SightingsUploadJob;
import com.ralrelix.sdk.sighting.SightingsUploader;
import com.ralrelix.sdk.network.ConnectionManager;

public class PlaceStateContext {

    public static final Logger2 LOG = new Logger2(PlaceStateContext.class.getName());

    public ConnectionManager connection;
    public MessageSender sender;
    public SightingsUploadJob client;
    public final JobManager storage;
    public Clock queue;
    public ConfigStore scheduler;
    public JobRunner settings;

    /**
     * The constructor reads only components and leaves connection, sender and client null.
     */
    public PlaceStateContext(ConfigRegistry manager, SightingsUploader factory, SdkRegistry components) {
        storage = components.jobManager;
        settings = components.jobManager;
        queue = components.clock;
        scheduler = components.configStore;

    }
}
