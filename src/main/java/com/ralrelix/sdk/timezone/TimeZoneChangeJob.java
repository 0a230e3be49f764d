/*
 * Wraps the time zone update as a named job: each run logs and calls
 * TimeZoneUpdater.updateTimeZone once, and the job reports itself as persistent.
 */
package com.ralrelix.sdk.timezone;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.logging.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimeZoneChangeJob extends AbstractTimeWindow {
    public static final Logger2 LOG = new Logger2(TimeZoneChangeJob.class.getName());

    public TimeZoneUpdater timeZoneUpdater;

    public TimeZoneChangeJob(JobRunner jobRunner, Clock clock, TimeZoneUpdater timeZoneUpdater) {
        super(jobRunner, clock, null);
        this.timeZoneUpdater = timeZoneUpdater;
    }

    @Override
    public void doWork(AtomicBoolean cancellationFlag) {
        LOG.logger.debug("Running timezone update job", new Object[0]);
        timeZoneUpdater.updateTimeZone();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public String getJobName() {
        return "TimeZoneChangeJob";
    }
}
