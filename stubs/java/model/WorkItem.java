/*
 * Stand-in for WorkManager's WorkSpec, reduced to a periodic item: its id, the worker class to
 * build, the period, the constraints it was enqueued with, the unique name it was enqueued under
 * and its generation. lastStartTime is the one mutable column: WorkerRunner writes it when a run
 * starts, and the scheduler places the next run one period after it.
 */
package model;

import androidx.work.Constraints;

/**
 * One row of the work database.
 */
public final class WorkItem {
    /**
     * The work spec id (the request's UUID as a string).
     */
    public final String id;

    /**
     * Fully qualified name of the androidx.work.Worker subclass to run.
     */
    public final String workerClassName;

    /**
     * The repeat interval in milliseconds.
     */
    public final long intervalMillis;

    public final Constraints constraints;

    /**
     * The unique work name, or null when the item was not enqueued as unique work.
     */
    public final String uniqueName;

    public final int generation;

    /**
     * When the last run started, on the WorkClock; -1 before the first run.
     */
    public volatile long lastStartTime = -1L;

    public WorkItem(String id, String workerClassName, long intervalMillis, Constraints constraints, String uniqueName, int generation) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.intervalMillis = intervalMillis;
        this.constraints = constraints;
        this.uniqueName = uniqueName;
        this.generation = generation;
    }

    /**
     * @return when the next run is due on the WorkClock: now for an item that never ran, else one
     *         period after the last start
     */
    public long nextRunTime(long now) {
        long last = lastStartTime;
        return last < 0 ? now : last + intervalMillis;
    }

    @Override
    public String toString() {
        return "{WorkItem: " + id + " " + workerClassName + " every " + intervalMillis + " ms}";
    }
}
