package com.ralrelix.sdk.jobs;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.job.WorkerJob;

/**
 * A job the {@link JobManager} runs whenever it is due: at {@link #getNextTime()}, and at most
 * once per {@link #computeDelay()}. Unless a subclass says otherwise it runs only when asked to,
 * through {@link #radar()}.
 */
public abstract class PeriodicJob extends WorkerJob {
    public final JobRunner jobRunner;
    public final Clock clock;
    public final String identity;
    /**
     * Run requests not yet served.
     */
    public int scheduledCount;

    public PeriodicJob(JobRunner jobRunner, Clock clock, String identity) {
        this.jobRunner = jobRunner;
        this.clock = clock;
        this.identity = identity;
    }

    public String getJobName() {
        return identity;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * A job that is not persistent is dropped after its first run.
     */
    public boolean isPersistent() {
        return true;
    }

    public boolean requiresNetwork() {
        return false;
    }

    public long getMaxInterval() {
        return 86400000L;
    }

    /**
     * The least time between two runs.
     */
    public long computeDelay() {
        return 0L;
    }

    public long getNextTime() {
        return getScheduledCount() > 0 ? clock.currentTimeMillis() : Long.MAX_VALUE / 2;
    }

    /**
     * When the job last completed, kept in the runner's preferences; 0 before its first run.
     */
    public long getStartTime() {
        return jobRunner.preferences.getLong(getJobName(), 0L);
    }

    public void setStartTime(long time) {
        jobRunner.preferences.edit().putLong(getJobName(), time).apply();
    }

    public synchronized int getScheduledCount() {
        return scheduledCount;
    }

    /**
     * Asks for a run as soon as the job allows.
     */
    public void radar() {
        synchronized (this) {
            scheduledCount++;
        }
        ((JobManager) jobRunner).onTickle();
    }

    @Override
    public void onComplete() {
        synchronized (this) {
            scheduledCount = 0;
        }
        setStartTime(clock.currentTimeMillis());
        ((JobManager) jobRunner).onJobResult(this, true);
    }

    @Override
    public void onError(Throwable t) {
        ((JobManager) jobRunner).onJobResult(this, false);
    }

    @Override
    public void onFinish() {
        ((JobManager) jobRunner).onTickle();
    }
}
