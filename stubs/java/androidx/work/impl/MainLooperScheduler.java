/*
 * Stand-in for WorkManager's schedulers: starts each enqueued item through the Processor from a
 * main-looper Handler, a first run at once, a later one a period after the last start. One start
 * per item is pending at most; a running item is skipped, as its end schedules again.
 */
package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;

import app.tasks.Processor;
import app.tasks.Scheduler;

import model.WorkItem;

import work.WorkClock;

import java.util.HashMap;

public final class MainLooperScheduler implements Scheduler {
    private final Processor processor;
    private final WorkClock clock;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The pending start of each item, by id. Guarded by itself. */
    private final HashMap<String, Runnable> pending = new HashMap<>();

    public MainLooperScheduler(Processor processor, WorkClock clock) {
        this.processor = processor;
        this.clock = clock;
    }

    @Override
    public void cancel(String workSpecId) {
        synchronized (pending) {
            handler.removeCallbacks(pending.remove(workSpecId));
        }
    }

    @Override
    public void enqueue(WorkItem... workItems) {
        for (WorkItem item : workItems) {
            String id = item.id;
            if (processor.getWorker(id) != null) {
                continue;
            }
            Runnable start = new Runnable() {
                @Override
                public void run() {
                    synchronized (pending) {
                        if (!pending.remove(id, this)) {
                            return;
                        }
                    }
                    processor.startWork(id);
                }
            };
            synchronized (pending) {
                if (pending.putIfAbsent(id, start) != null) {
                    continue;
                }
            }
            handler.postAtTime(start, item.nextRunTime(clock.now()));
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
