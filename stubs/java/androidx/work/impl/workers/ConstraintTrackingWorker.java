/*
 * Stand-in for AndroidX work's ConstraintTrackingWorker: its result future, and under lock
 * the flag areConstraintsUnmet (DispatchRunnable kind 9 then answers a retry).
 */
package androidx.work.impl.workers;

import settable.SettableResult;

public final class ConstraintTrackingWorker {
    public final Object lock = new Object();

    public boolean areConstraintsUnmet;

    public final SettableResult future = SettableResult.create();
}
