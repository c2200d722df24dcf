/*
 * Runs one work item once: it builds the item's Worker class through its (Context,
 * WorkerParameters) constructor, records the start time on the item, calls doWork and completes
 * resultFuture with the reschedule flag, Boolean true when the worker answered retry (a
 * RetryResult) and false for success, failure, or a worker that could not be built or threw.
 * The future is never cancelled or failed, so TaskRunnable kind 0, its listener, always reads a
 * Boolean from it.
 */
package app.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import model.WorkItem;

import settable.SettableResult;

import work.RetryResult;
import work.WorkConfig;
import work.WorkLogger;

import java.util.List;
import java.util.UUID;

/**
 * Instantiates and runs the worker of one work item.
 */
public final class WorkerRunner implements Runnable {
    public static final String TAG = "WM-WorkerRunner";

    public final WorkItem workSpec;

    /**
     * Completed with Boolean.TRUE when the worker asked for a retry, else Boolean.FALSE.
     */
    public final SettableResult resultFuture = SettableResult.create();

    public final Context context;

    public final WorkConfig configuration;

    public final List<String> tags;

    public WorkerRunner(Context context, WorkConfig configuration, WorkItem workSpec, List<String> tags) {
        this.context = context;
        this.configuration = configuration;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    @Override
    public void run() {
        if (resultFuture.isDone()) {
            return;
        }
        // The next periodic run is placed one period after this moment.
        workSpec.lastStartTime = configuration.clock.now();
        boolean retry = false;
        try {
            Class<?> workerClass = Class.forName(workSpec.workerClassName, true, WorkerRunner.class.getClassLoader());
            Object instance = workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(UUID.fromString(workSpec.id), tags));
            if (!(instance instanceof Worker)) {
                throw new IllegalStateException(workSpec.workerClassName + " is not a " + Worker.class.getName());
            }
            ListenableWorker.Result result = ((Worker) instance).doWork();
            retry = result instanceof RetryResult;
            WorkLogger.get().debug(TAG, "Worker result " + result + " for " + workSpec);
        } catch (Throwable th) {
            // A worker that cannot be built or that throws counts as a failed run.
            WorkLogger.get().debug(TAG, "Worker failed for " + workSpec + ": " + th);
        }
        resultFuture.set(retry);
    }
}
