/*
 * Stand-in for WorkManager's ListenableWorker: the base of every worker, and its Result (success,
 * or a work.RetryResult). Like a worker that does not override it, foregroundInfoAsync fails.
 */
package androidx.work;

import android.content.Context;

import futures.ListenableResult;

import settable.SettableResult;

public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public ListenableResult foregroundInfoAsync() {
        SettableResult future = SettableResult.create();
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        private static final class Success extends Result {
        }
    }
}
