/*
 * Stand-in for AndroidX work's log tag of the constraint-tracking worker (DispatchRunnable kind 9).
 */
package workers;

/**
 * Log tag holder.
 */
public final class ConstraintWorkerTags {
    public static final String TAG = "ConstraintTracking";

    private ConstraintWorkerTags() {
    }
}
