/*
 * Stand-in for AndroidX work's ConstraintTrackingWorker: its result future, and under lock l the
 * flag m that the constraints became unmet (DispatchRunnable kind 9 then answers a retry).
 */
package androidx.work.impl.workers;

import settable.SettableResult;

public final class ConstraintTrackingWorker {
    public final Object l = new Object();

    public boolean m;

    public final SettableResult future = SettableResult.create();
}
