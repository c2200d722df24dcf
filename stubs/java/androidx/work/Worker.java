/*
 * Stand-in for WorkManager's Worker: a ListenableWorker whose work is one synchronous doWork call.
 * app.tasks.WorkerRunner calls doWork on the configured executor.
 */
package androidx.work;

import android.content.Context;

/**
 * A worker that does its work in {@link #doWork()}.
 */
public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Does the work, blocking the calling thread until it is done.
     *
     * @return success, failure or retry
     */
    public abstract Result doWork();
}
