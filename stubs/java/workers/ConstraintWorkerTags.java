/*
 * Stand-in for AndroidX work's log tag of the constraint-tracking worker (DispatchRunnable kind 9).
 */
package workers;

public final class ConstraintWorkerTags {
    public static final String TAG = "ConstraintTracking";
}
