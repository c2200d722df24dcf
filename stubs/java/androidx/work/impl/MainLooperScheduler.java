/*
 * Stand-in for WorkManager's greedy/system schedulers: the one Scheduler of the stand-in runtime.
 * It starts each enqueued item through the Processor from a main-looper Handler: an item that never
 * ran at once (posted, so it starts when the main looper next runs its queue), a later run one
 * period after the last run started. At most one start per item is pending; an item that the
 * Processor is running is left alone, because its end reschedules it (TaskRunnable kind 0 ->
 * ExecutionNotifier -> ActionRunnable kind 0 -> SchedulerUtils.schedule).
 */
package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;

import app.tasks.Processor;
import app.tasks.Scheduler;

import model.WorkItem;

import work.WorkClock;
import work.WorkLogger;

import java.util.HashMap;

/**
 * Schedules work item starts on the main looper.
 */
public final class MainLooperScheduler implements Scheduler {
    private static final String TAG = "WM-MainLooperScheduler";

    private final Processor processor;

    private final WorkClock clock;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The pending start of each item, by work spec id. Guarded by itself. */
    private final HashMap<String, Runnable> pending = new HashMap<>();

    public MainLooperScheduler(Processor processor, WorkClock clock) {
        this.processor = processor;
        this.clock = clock;
    }

    @Override
    public void cancel(String workSpecId) {
        Runnable start;
        synchronized (pending) {
            start = pending.remove(workSpecId);
        }
        if (start != null) {
            handler.removeCallbacks(start);
            WorkLogger.get().debug(TAG, "Cancelled the pending start of " + workSpecId);
        }
    }

    @Override
    public void enqueue(WorkItem... workItems) {
        long now = clock.now();
        for (WorkItem item : workItems) {
            final String id = item.id;
            if (processor.getWorker(id) != null) {
                // Running now; its end schedules the next run.
                continue;
            }
            Runnable start = new Runnable() {
                @Override
                public void run() {
                    synchronized (pending) {
                        if (pending.get(id) != this) {
                            return;
                        }
                        pending.remove(id);
                    }
                    processor.startWork(id);
                }
            };
            synchronized (pending) {
                if (pending.containsKey(id)) {
                    continue;
                }
                pending.put(id, start);
            }
            long at = item.nextRunTime(now);
            if (at <= now) {
                handler.post(start);
            } else {
                handler.postAtTime(start, at);
            }
            WorkLogger.get().debug(TAG, "Scheduled " + id + " in " + Math.max(0L, at - now) + " ms");
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
