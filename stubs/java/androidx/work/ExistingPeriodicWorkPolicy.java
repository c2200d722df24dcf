/*
 * Stand-in for WorkManager's ExistingPeriodicWorkPolicy: what enqueueUniquePeriodicWork does when
 * work with the same unique name is already there.
 */
package androidx.work;

/**
 * Conflict policy for unique periodic work.
 */
public enum ExistingPeriodicWorkPolicy {
    /** The existing work stays untouched and the new request is dropped. */
    KEEP,
    /** The existing work is cancelled and the new request takes its name. */
    REPLACE
}
