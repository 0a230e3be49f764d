/*
 * Holds the place event service, the delayed place event store and the job manager under one
 * object. DelayedPlaceEventJob reads placeEventService from it to send due events to their
 * listeners.
 */
package com.ralrelix.sdk.delayedplace;

import com.ralrelix.sdk.jobs.JobManager;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.places.PlaceEventService;

public class DelayedPlaceDispatcher {

    public static final Logger2 LOGGER = new Logger2(DelayedPlaceDispatcher.class.getName());
    public PlaceEventService placeEventService;
    public DelayedPlaceEventJob job;
    public DelayedPlaceEventStore eventStore;
    public JobManager jobScheduler;

    /**
     * The constructor sets three collaborators and leaves the job field at null.
     */
    public DelayedPlaceDispatcher(PlaceEventService placeEventDispatcher, DelayedPlaceEventStore delayedPlaceEventStore, JobManager jobScheduler) {
        this.placeEventService = placeEventDispatcher;
        this.eventStore = delayedPlaceEventStore;
        this.jobScheduler = jobScheduler;
    }

}
