package com.ralrelix.android.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * The system job that wakes the SDK's job manager to run what is due.
 */
public class JobManagerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        SdkUtils.a(getApplication());
        SdkRegistry.getInstance().jobManager.onTickle();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
