/*
 * Stand-in for datatransport's JobScheduler service: a started job goes to DispatchRunnable kind 12
 * on the main thread, which reports it finished; g counts the started jobs.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 12, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
