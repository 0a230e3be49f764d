/*
 * Runs a job, whose isPersistent returns true, that asks the event source to refresh its places
 * and blocks until that refresh finishes. Its job name is the fixed string PlaceBubbleJob.
 */
package com.ralrelix.sdk.placejob;

import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.placeevents.EventSourceImpl;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.service.ResultFuture;
import com.qsl.faar.protocol.OrganizationPlace;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlaceBubbleJob extends AbstractTimeWindow {
    public final EventSource2 source;

    /**
     * The source must also be an EventSourceImpl, or execute fails with a ClassCastException.
     */
    public PlaceBubbleJob(JobRunner sdkRegistry, Clock clock, EventSource2 source) {
        super(sdkRegistry, clock, null);
        this.source = source;
    }

    @Override
    public void doWork(AtomicBoolean aBoolean) throws Exception {
        // The future is handed to updatePlaces, and await holds this job thread until the future
        // is completed. The list of places it carries is not read here.
        ResultFuture<List<OrganizationPlace>> registerFuture = new ResultFuture<>();
        ((EventSourceImpl) source).updatePlaces(registerFuture);
        registerFuture.await();
    }

    @Override
    public String getJobName() {
        return "PlaceBubbleJob";
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
