/*
 * Keeps a list of periodic jobs. On each tickle it starts the jobs that are due, each on a fresh
 * thread, and arms a single alarm for the earliest of the rest. Jobs call back into the manager:
 * completion and error go through onJobResult, and every finish triggers another onTickle, so
 * scheduling carries on from the job's own thread. The methods that touch jobs, lastRuns and
 * generation synchronize on the manager.
 */
package com.ralrelix.sdk.jobs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the SDK's jobs, each on its own worker thread when it is due, and sets the alarm for the
 * next one.
 */
public class JobManager extends JobRunner {
    public static final Logger2 log = new Logger2(JobManager.class.getName());

    /**
     * Failed runs in a row; time windows grow with it.
     */
    public int generation;

    public final Context context;
    public final Clock clock;
    public final AlarmCallbacks alarms;
    public final List<PeriodicJob> jobs = new ArrayList<PeriodicJob>();
    /**
     * When this manager last started each job, kept in memory only; added to computeDelay, it
     * gives the earliest next start.
     */
    public final Map<PeriodicJob, Long> lastRuns = new HashMap<PeriodicJob, Long>();

    public JobManager(Context context, SharedPreferences preferences, Clock clock, AlarmCallbacks alarms) {
        super(preferences);
        this.context = context;
        this.clock = clock;
        this.alarms = alarms;
        alarms.setListener(this);
    }

    public void schedule(PeriodicJob[] newJobs) {
        synchronized (this) {
            // Jobs already in the list, by equals, are not added twice; onTickle runs after the
            // lock is released, so a new job that is already due starts at once.
            for (PeriodicJob job : newJobs) {
                if (!jobs.contains(job)) {
                    jobs.add(job);
                }
            }
        }
        onTickle();
    }

    /**
     * Starts every job that is due, then sets the alarm for the earliest of the rest.
     */
    public synchronized void onTickle() {
        long now = clock.currentTimeMillis();
        long next = Long.MAX_VALUE;
        String nextName = null;
        for (PeriodicJob job : new ArrayList<PeriodicJob>(jobs)) {
            if (job.running != null || !job.isEnabled()) {
                continue;
            }
            Long lastRun = lastRuns.get(job);
            // Due time is the later of the job's own next time and its last start plus its delay.
            // For example, last start 1000, delay 500 and next time 1200 give 1500; with no
            // recorded start, only the next time counts.
            long due = Math.max(job.getNextTime(), lastRun == null ? 0L : lastRun + job.computeDelay());
            // A due job that needs a network but finds none is not started and falls through to
            // the alarm branch; its past due time is raised to now, so the alarm fires again right
            // away.
            if (due <= now && (!job.requiresNetwork() || isOnline())) {
                lastRuns.put(job, now);
                start(job);
            } else if (due < next) {
                next = Math.max(due, now);
                nextName = job.getJobName();
            }
        }
        // An enabled idle job whose next time is far off still sets an alarm at that far time; the
        // alarm is cancelled only when no job is waiting.
        if (nextName != null) {
            alarms.scheduleAlarm(next, nextName);
        } else {
            alarms.cancelAlarm();
        }
    }

    final synchronized void onJobResult(PeriodicJob job, boolean success) {
        // Any success resets the failure count, whichever job failed before, and each failure adds
        // one. A successful non-persistent job leaves the list; a failed one stays.
        generation = success ? 0 : generation + 1;
        if (success && !job.isPersistent()) {
            jobs.remove(job);
        }
    }

    private void start(PeriodicJob job) {
        // The running flag and the thread are set under the job's lock, so code holding that lock
        // sees both together.
        synchronized (job.lock) {
            job.running = new AtomicBoolean(true);
            job.thread = new Thread(job, String.valueOf(job.getJobName()));
            job.thread.start();
        }
        log.logger.debug("Started job {}", job.getJobName());
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager, or no active network, counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
