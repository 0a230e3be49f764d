/*
 * Schedules a periodic job against a window that widens with the job manager's generation count.
 * getNextTime anchors a start time at the current clock on first use, then adds computeWindowEnd
 * to it. computeDelay polls at a twenty-fifth of the window, capped at the maximum interval.
 */
package com.ralrelix.sdk.jobs;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;

public abstract class AbstractTimeWindow extends PeriodicJob {

    public long windowMillis  = 90000000L;

    public AbstractTimeWindow(JobRunner jobRunner, Clock clock, String identity) {
        super(jobRunner, clock, identity);
    }

    public AbstractTimeWindow(JobRunner jobRunner, Clock clock, String identity, long windowMillis) {
        super(jobRunner, clock, identity);
        this.windowMillis = windowMillis;
    }

    @Override
    public long computeDelay() {
        // With the default window of 90,000,000 ms the delay is 3,600,000 ms, unless the maximum
        // interval is smaller.
        return Math.min(getMaxInterval(), getWindowMillis() / 25);
    }

    @Override
    public long getNextTime() {
        long baseTime = getStartTime();
        if (baseTime == 0L) {
            long now = this.clock.currentTimeMillis();
            baseTime = computeWindowEnd() + now - computeWindowEnd();
            setStartTime(baseTime);
        }
        return baseTime + computeWindowEnd();
    }

    public final long computeWindowEnd() {
        float windowFloat = getWindowMillis();
        // The window grows by a twelfth of its size per generation, capped at the maximum interval
        long alpha = (long) (getWindowMillis() / 12L * ((JobManager) jobRunner).generation + windowFloat);
        return Math.min(alpha, getMaxInterval());
    }

    public long getWindowMillis() {
        return windowMillis;
    }
}
