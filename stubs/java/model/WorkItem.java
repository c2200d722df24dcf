/*
 * Stand-in for WorkManager's WorkSpec, reduced to a periodic item. WorkerRunner writes
 * lastStartTime when a run starts; the next run is due one period after it.
 */
package model;

public final class WorkItem {
    public final String id;

    public final String workerClassName;

    public final long intervalMillis;

    public final String uniqueName;

    public final int generation;

    /** On the WorkClock; -1 before the first run. */
    public volatile long lastStartTime = -1L;

    public WorkItem(String id, String workerClassName, long intervalMillis, String uniqueName, int generation) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.intervalMillis = intervalMillis;
        this.uniqueName = uniqueName;
        this.generation = generation;
    }

    public long nextRunTime(long now) {
        return lastStartTime < 0 ? now : lastStartTime + intervalMillis;
    }
}
