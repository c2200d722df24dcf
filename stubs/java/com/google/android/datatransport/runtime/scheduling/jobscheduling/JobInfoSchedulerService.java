/*
 * Stand-in for datatransport's JobScheduler service. A started job is handed to DispatchRunnable
 * kind 12 on the main thread, which reports it finished without a reschedule; onStartJob returns
 * true because that report comes later. A job stopped before then is dropped.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.tasks.DispatchRunnable;

/**
 * Job service whose jobs are finished through DispatchRunnable kind 12.
 */
public class JobInfoSchedulerService extends JobService {

    /** Number of jobs started in this process. */
    public static int g;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean onStartJob(JobParameters params) {
        synchronized (JobInfoSchedulerService.class) {
            g++;
        }
        // The parameters are the token, so onStopJob can remove a job that has not run yet.
        handler.postAtTime(new DispatchRunnable(this, 12, params), params, SystemClock.uptimeMillis());
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        handler.removeCallbacksAndMessages(params);
        return false;
    }
}
