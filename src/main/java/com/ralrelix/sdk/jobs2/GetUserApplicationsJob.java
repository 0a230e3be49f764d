/*
 * Defines a job on the AbstractTimeWindow base, built from a job runner and a clock, that keeps
 * the given ApiContext in a public final field and reports GetUserApplicationsJob as its job name;
 * its doWork step logs at debug level and then throws a RuntimeException.
 */
package com.ralrelix.sdk.jobs2;

import com.ralrelix.sdk.api.ApiContext;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.logging.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class GetUserApplicationsJob extends AbstractTimeWindow
{
    public static final Logger2 logger = new Logger2(GetUserApplicationsJob.class.getName());

    public final ApiContext context;

    public GetUserApplicationsJob(JobRunner jobRunner, Clock clock, ApiContext context)
    {
        super(jobRunner, clock, null);
        this.context = context;
    }

    @Override
    public void doWork(final AtomicBoolean cancelled)
    {
        logger.logger.debug("Running GetUserApplicationsJob");
        // Fetching the application list is not supported by the v2 protocol yet
        throw new RuntimeException("This method has to be thought through for v2");
    }

    @Override
    public String getJobName()
    {
        return "GetUserApplicationsJob";
    }
}
