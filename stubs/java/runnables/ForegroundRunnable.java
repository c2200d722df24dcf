/*
 * Stand-in for AndroidX work's WorkForegroundRunnable: a worker and the future of its foreground
 * step, which DispatchRunnable kind 4 chains to the worker's foregroundInfoAsync().
 */
package runnables;

import androidx.work.ListenableWorker;

import settable.SettableResult;

public final class ForegroundRunnable {
    public final SettableResult future = SettableResult.create();

    public final ListenableWorker worker;

    public ForegroundRunnable(ListenableWorker worker) {
        this.worker = worker;
    }
}
