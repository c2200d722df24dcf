/*
 * Stand-in for WorkManager's ExistingPeriodicWorkPolicy: KEEP leaves existing work of the same
 * unique name alone, REPLACE cancels it for the new request.
 */
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    KEEP,
    REPLACE
}
