/*
 * Stand-in for AndroidX work's constraint-tracking worker: it wraps the result future of a
 * delegate worker. When the delegate's future finishes, DispatchRunnable kind 9 (posted by track)
 * completes this worker's future with a retry if the constraints became unmet meanwhile (m), else
 * with the delegate's own outcome. Unmet constraints also cancel the delegate.
 */
package androidx.work.impl.workers;

import app.tasks.DispatchRunnable;

import futures.ListenableResult;

import settable.SettableResult;

import java.util.concurrent.Executor;

/**
 * Couples a delegate's result to the state of its constraints.
 */
public final class ConstraintTrackingWorker {
    /** Guards m and the choice made in DispatchRunnable kind 9. */
    public final Object l = new Object();

    /** True once the constraints became unmet; guarded by l. */
    public boolean m;

    public final SettableResult future = SettableResult.create();

    private ListenableResult delegateFuture;

    public ConstraintTrackingWorker() {
    }

    /** Follows the delegate's result future; the returned future is {@link #future}. */
    public ListenableResult track(ListenableResult innerFuture, Executor executor) {
        synchronized (l) {
            delegateFuture = innerFuture;
        }
        innerFuture.addListener(new DispatchRunnable(this, 9, innerFuture), executor);
        return future;
    }

    /** Marks the constraints unmet and cancels the running delegate, so the work is retried. */
    public void onConstraintsUnmet() {
        ListenableResult running;
        synchronized (l) {
            m = true;
            running = delegateFuture;
        }
        if (running != null) {
            running.cancel(true);
        }
    }
}
