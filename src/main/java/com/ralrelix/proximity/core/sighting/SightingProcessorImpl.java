/*
 * Holds what the sighting pipeline uses: a timed buffer, a sighting cache, a single-thread
 * executor, the location provider and state, the registration manager, a dispatcher, an upload
 * channel and an upload job. The constructor stores these collaborators and builds the buffer and
 * the upload job from the given clock and config.
 */
package com.ralrelix.proximity.core.sighting;

import com.ralrelix.sdk.cache2.TimedBuffer;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.location.LocationMonitorImpl;
import com.ralrelix.sdk.location.LocationProvider;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.network.UploadChannel;
import com.ralrelix.sdk.sighting.SightingCache;
import com.ralrelix.sdk.sighting.SightingDispatcher;
import com.ralrelix.sdk.sighting.SightingProcessor;
import com.ralrelix.sdk.sighting.SightingsUploadJob;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes beacon sightings in: tags them with the device's location, buffers them for upload, and
 * has them resolved to transmitters.
 */
public class SightingProcessorImpl implements SightingProcessor {
    public static final Logger2 LOG = new Logger2(SightingProcessorImpl.class.getName());

    public final TimedBuffer<Sighting> buffer;
    public final SightingCache cache = new SightingCache();
    /**
     * One worker thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LocationProvider locationProvider;
    public final LocationMonitorImpl locationState;
    public final CommunicationQueue registrationManager;
    public final SightingDispatcher sightingDispatcher;
    public final UploadChannel uploadChannel;
    public final SightingsUploadJob uploadJob;
    /**
     * Kept as passed; the constructor does not check its range.
     */
    public final int uploadThreshold;

    public SightingProcessorImpl(JobRunner jobRunner, Clock clock, ConfigStore config, LocationProvider locationProvider, LocationMonitorImpl locationState,
                                 CommunicationQueue registrationManager, SightingDispatcher sightingDispatcher, UploadChannel uploadChannel, int uploadThreshold) {
        this.buffer = new TimedBuffer<Sighting>(1000, clock);
        this.locationProvider = locationProvider;
        this.locationState = locationState;
        this.registrationManager = registrationManager;
        this.sightingDispatcher = sightingDispatcher;
        this.uploadChannel = uploadChannel;
        this.uploadThreshold = uploadThreshold;
        // Built last, so every other final field is already assigned when this instance is passed
        // to the job.
        this.uploadJob = new SightingsUploadJob(jobRunner, clock, this, config);
    }
}
