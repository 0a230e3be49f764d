package com.ralrelix.sdk.jobs;

/**
 * Wakes the job manager at the time of its next due job.
 */
public interface AlarmCallbacks {
    void setListener(JobManager listener);

    void onReset();

    void onStop();

    void cancelAlarm();

    void scheduleAlarm(long alarmTime, String reason);
}
