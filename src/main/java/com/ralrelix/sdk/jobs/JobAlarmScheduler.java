/*
 * Keeps the single JobManagerService job registered with the platform JobScheduler, and arms an
 * in-process Tickler timer for alarms due within fifteen minutes. scheduleAlarm is the entry
 * point: it picks the Tickler path or logs a skip, then registers the periodic job or keeps the
 * pending one. cancelAlarm removes that job by the same fixed id. The Tickler is created lazily
 * and shares the lock passed to the constructor. When its task fires, it reaches the JobManager
 * set through setListener.
 */
package com.ralrelix.sdk.jobs;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ralrelix.android.jobs.JobManagerService;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import androidx.core.content.ContextCompat;

/**
 * This class is responsible for scheduling and canceling the periodic {@link JobManagerService} job.
 */
public class JobAlarmScheduler implements AlarmCallbacks, Tickler.TicklerListener {

    public static final Logger2 log = new Logger2(JobAlarmScheduler.class.getName());
    public static final Logger2 warnLog = new Logger2(JobAlarmScheduler.class.getName());

    /**
     * A fixed id makes scheduling, getPendingJob and cancel all address one job, and scheduling
     * again with it replaces the earlier registration.
     */
    private static final int JOB_ID = 95305998;

    public final Context context;
    public final Object lock;
    public final Clock clock;
    /**
     * End time (ms) of the last successful registration, compared against new requests to avoid
     * re-registering.
     */
    public long lastScheduledAt = 0L;
    public Tickler tickler;
    public JobManager listener;


    public JobAlarmScheduler(Context context, Object lock, Clock clock) {

        this.context = context;
        this.lock = lock;
        this.clock = clock;
        // Only warns here; buildJobInfo checks the same permission again before asking for
        // persistence.
        boolean receivedPermissions = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED;
        if (!receivedPermissions) {
            warnLog.logger.warn("RECEIVE_BOOT_COMPLETED permission not granted.  Location functionality may be impacted after next boot.", new Object[0]);
        }
    }

    @Override
    public void setListener(JobManager listener) {
        this.listener = listener;
    }

    @Override
    public void onReset() {
        // no reset
    }

    @Override
    public void onStop() {
    }

    @Override
    public void cancelAlarm() {

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(JOB_ID);
        log.logger.debug("{} un-scheduled", JobManagerService.class.getSimpleName());
    }

    @Override
    public void scheduleAlarm(long alarmTime, String reason) {

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        long now = clock.currentTimeMillis();
        // The period never drops below 900,000 ms; for example, now = 0 and alarmTime = 300,000
        // give earliestTime = 900,000 and latestTime = 900,000.
        long earliestTime = Math.max(900000L, alarmTime - now);
        long latestTime = now + earliestTime;

        JobInfo scheduledJob = jobScheduler.getPendingJob(JOB_ID);

        // Alarms sooner than fifteen minutes out go to the in-process timer, because the job's
        // period is clamped to at least that long.
        if (alarmTime < clock.currentTimeMillis() + 900000L) {
            if (tickler == null) {
                tickler = new Tickler(clock, lock, "JobTickler", this);
            }
            Tickler currentTickler = tickler;
            synchronized (currentTickler.lock) {
                long nextFireTime = currentTickler.nextFireTime;
                // Reschedule only when nothing is pending or the new time is well before the pending one
                if (nextFireTime == 0L || nextFireTime - alarmTime > 5000L) {
                    TimerTask pendingTask = currentTickler.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                        currentTickler.pendingTask = null;
                        Tickler.log.logger.debug("Next Tickler task ({}) at {} cancelled", currentTickler.name, new Date(currentTickler.nextFireTime));
                    }
                    currentTickler.pendingTask = new TicklerTask(currentTickler);
                    currentTickler.nextFireTime = alarmTime;
                    // The timer runs on a daemon thread, created once and reused for later tasks.
                    if (currentTickler.timer == null) {
                        currentTickler.timer = new Timer(currentTickler.name, true);
                    }
                    long delay = currentTickler.nextFireTime - currentTickler.clock.currentTimeMillis();
                    // An alarmTime already past gives a negative delay, so at least 5 ms is used
                    // instead.
                    currentTickler.timer.schedule(currentTickler.pendingTask, Math.max(5L, delay));
                    Tickler.log.logger.debug("Tickler ({}) scheduled at {} for {}", currentTickler.name, new Date(currentTickler.nextFireTime), reason);
                }
            }
        } else {
            log.logger.trace("Alarm Time in distant future {} - skipping alarm", new Object[]{new Date(alarmTime)});
        }

        // Skip if a job is already pending and its last scheduled time lies in the future, no later than the new time
        if (null != scheduledJob && lastScheduledAt > now && (lastScheduledAt < now - 900000L || latestTime >= lastScheduledAt)) {
            // For example, a pending job last set for 600,000 is left alone when the new
            // latestTime is 900,000.
            log.logger.trace("Skipping {} reschedule @ {} for {}", JobManagerService.class.getSimpleName(), new Date(latestTime), reason);
        } else {
            JobInfo jobInfo = buildJobInfo(context, earliestTime);
            int result = jobScheduler.schedule(jobInfo);
            if (result == JobScheduler.RESULT_SUCCESS) {
                log.logger.debug("{} scheduled @ {} for {}", JobManagerService.class.getSimpleName(), new Date(latestTime), reason);
                // Only a successful schedule updates lastScheduledAt, so a failed attempt is tried
                // again on the next call.
                lastScheduledAt = latestTime;
            } else {
                log.logger.debug("{} schedule @ {} failed {} for {}", JobManagerService.class.getSimpleName(), new Date(latestTime), result, reason);
            }
        }
    }

    /**
     * Builds a periodic job whose interval is earliestTime, the clamped delay from scheduleAlarm.
     * Persistence across reboots is requested only when RECEIVE_BOOT_COMPLETED is granted, since
     * the platform requires that permission for persisted jobs.
     */
    public static JobInfo buildJobInfo(Context context, long earliestTime) {

        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, JobManagerService.class));
        builder.setPeriodic(earliestTime);
        boolean receivedPermissions = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED;
        if (receivedPermissions) {
            builder.setPersisted(true);
        }
        return builder.build();
    }
}
