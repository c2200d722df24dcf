/*
 * The one scheduling pass of the work runtime: it reads the enqueued work items from the database,
 * at most the configuration's maxSchedulerLimit of them, and hands them in one batch to every
 * enabled scheduler's enqueue. Each scheduler decides itself what is already pending. Called after
 * new work is enqueued and, through ActionRunnable kind 0, after every finished execution.
 */
package app.tasks;

import androidx.work.impl.WorkDatabase;

import model.WorkItem;

import work.WorkConfig;
import work.WorkLogger;

import java.util.List;

/**
 * Hands the enqueued work to the schedulers.
 */
public final class SchedulerUtils {
    public static final String TAG = "WM-Schedulers";

    private SchedulerUtils() {
    }

    /**
     * Gives every enabled scheduler the work items that wait in the database.
     *
     * @param configuration supplies the most items one pass hands on
     * @param database where the enqueued items are read
     * @param schedulers the schedulers; null or empty does nothing
     */
    public static void schedule(WorkConfig configuration, WorkDatabase database, List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
        List<WorkItem> eligible = database.workSpecDao().getEligibleForScheduling(configuration.maxSchedulerLimit);
        if (eligible.isEmpty()) {
            return;
        }
        WorkItem[] items = eligible.toArray(new WorkItem[0]);
        for (Scheduler scheduler : schedulers) {
            if (scheduler.isEnabled()) {
                scheduler.enqueue(items);
            }
        }
        WorkLogger.get().debug(TAG, "Scheduled " + items.length + " work item(s)");
    }
}
