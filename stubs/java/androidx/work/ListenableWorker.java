/*
 * Stand-in for WorkManager's ListenableWorker: the base of every worker, built with the application
 * context and its WorkerParameters, and its Result type (success, failure, and retry, which is a
 * work.RetryResult). foregroundInfoAsync answers, as in WorkManager for a worker that does not
 * override it, with a future failed by IllegalStateException.
 */
package androidx.work;

import android.content.Context;

import futures.ListenableResult;

import settable.SettableResult;

import work.RetryResult;

/**
 * Base class of a unit of background work.
 */
public abstract class ListenableWorker {
    private final Context appContext;

    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    /**
     * @return the application context the worker was built with
     */
    public final Context getApplicationContext() {
        return appContext;
    }

    /**
     * The foreground information for expedited work. A worker that has none answers with a failed
     * future.
     */
    public ListenableResult foregroundInfoAsync() {
        SettableResult future = SettableResult.create();
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }

    /**
     * The outcome of one run of a worker.
     */
    public abstract static class Result {

        public Result() {
        }

        /**
         * @return the result of a run that finished its work
         */
        public static Result success() {
            return new Success();
        }

        /**
         * @return the result of a run that failed for good
         */
        public static Result failure() {
            return new Failure();
        }

        /**
         * @return the result of a run that should be tried again later
         */
        public static Result retry() {
            return new RetryResult();
        }

        private static final class Success extends Result {
            @Override
            public String toString() {
                return "Success";
            }
        }

        private static final class Failure extends Result {
            @Override
            public String toString() {
                return "Failure";
            }
        }
    }
}
