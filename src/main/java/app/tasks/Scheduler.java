/*
 * Lets work be cancelled by work spec id and enqueued in batches, and reports whether the
 * scheduler is enabled.
 */
package app.tasks;

import model.WorkItem;

/**
 * Schedules and cancels work.
 */
public interface Scheduler {
    void cancel(String workSpecId);

    void enqueue(WorkItem... workItems);

    boolean isEnabled();

}
