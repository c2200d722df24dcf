/*
 * Stand-in for WorkManager's ListenableWorker.Result.Retry: a worker's request to run again later.
 */
package work;

import androidx.work.ListenableWorker;

public final class RetryResult extends ListenableWorker.Result {
}
