/*
 * Stand-in for WorkManager's ListenableWorker.Result.Retry: the answer of a worker that wants to run
 * again later. WorkerRunner turns it into reschedule = true; DispatchRunnable kind 9 sets it.
 */
package work;

import androidx.work.ListenableWorker;

/**
 * A worker result asking for another attempt.
 */
public final class RetryResult extends ListenableWorker.Result {

    public RetryResult() {
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
