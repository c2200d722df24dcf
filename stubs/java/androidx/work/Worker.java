/*
 * Stand-in for WorkManager's Worker: a ListenableWorker whose work is one synchronous doWork call.
 */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
