/*
 * Stand-in for AndroidX WorkManager, in memory, one per application context. It wires the
 * project's own work runtime: a WorkDatabase, a Processor whose only ExecutionListener is an
 * ExecutionNotifier, and one MainLooperScheduler. Enqueued periodic work is stored in the database
 * and handed on through SchedulerUtils.schedule; the scheduler starts it through the Processor from
 * the main looper, the first run at once and each later run one period after the last one started.
 *
 * Threads: the worker itself runs on a direct executor, i.e. inside the main-looper message that
 * starts it, and every listener step (TaskRunnable kind 0, ExecutionNotifier, ActionRunnable kind 0)
 * is posted to the main looper. So everything happens while the main looper runs its queue: under
 * Robolectric, idling the main looper runs what is due (the first run), and advancing its clock by
 * the period runs the next one. Nothing is left running on other threads.
 */
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.MainLooperScheduler;
import androidx.work.impl.WorkDatabase;

import app.tasks.ExecutionNotifier;
import app.tasks.Processor;
import app.tasks.Scheduler;
import app.tasks.SchedulerUtils;

import model.WorkItem;

import work.WorkClock;
import work.WorkConfig;
import work.WorkLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Enqueues and cancels background work.
 */
public final class WorkManager {
    private static final String TAG = "WM-WorkManager";

    /** How many items one scheduling pass hands to the schedulers, as in WorkManager's default. */
    private static final int MAX_SCHEDULER_LIMIT = 20;

    private static WorkManager instance;

    private final Context context;

    private final WorkConfig configuration;

    private final WorkDatabase database;

    private final Processor processor;

    private final List<Scheduler> schedulers;

    private WorkManager(Context context) {
        this.context = context;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The worker executor is a direct one (see the class comment).
        this.configuration = new WorkConfig(Runnable::run, mainHandler::post, new WorkClock(), MAX_SCHEDULER_LIMIT);
        this.database = new WorkDatabase();
        this.processor = new Processor(context, configuration, database);
        ArrayList<Scheduler> list = new ArrayList<>();
        list.add(new MainLooperScheduler(processor, configuration.clock));
        this.schedulers = list;
        ExecutionNotifier notifier = new ExecutionNotifier(configuration.mainThreadExecutor, schedulers, configuration, database);
        synchronized (processor.lock) {
            processor.listeners.add(notifier);
        }
    }

    /**
     * @return the WorkManager of the context's application, made on first use
     */
    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null || instance.context != appContext) {
            instance = new WorkManager(appContext);
        }
        return instance;
    }

    /**
     * Enqueues periodic work under a unique name. When work of that name exists, KEEP leaves it
     * untouched and drops the request; REPLACE cancels it and enqueues the request.
     */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, PeriodicWorkRequest periodicWork) {
        synchronized (database) {
            WorkItem existing = database.t().getUniqueWork(uniqueWorkName);
            if (existing != null) {
                if (existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) {
                    WorkLogger.get().debug(TAG, "Keeping " + uniqueWorkName + " (" + existing.id + ")");
                    return;
                }
                remove(existing.id);
            }
            WorkItem item = new WorkItem(periodicWork.id.toString(), periodicWork.workerClass.getName(), periodicWork.intervalMillis, periodicWork.constraints, uniqueWorkName, 0);
            database.t().insert(item);
            database.u().insertTags(item.id, periodicWork.tags);
            WorkLogger.get().debug(TAG, "Enqueued " + uniqueWorkName + " as " + item);
        }
        SchedulerUtils.schedule(configuration, database, schedulers);
    }

    /**
     * Removes the work with that id and its pending start. A run already going finishes, and is
     * not scheduled again.
     */
    public void cancelWorkById(UUID id) {
        synchronized (database) {
            remove(id.toString());
        }
    }

    /**
     * Removes the work enqueued under that unique name, as {@link #cancelWorkById(UUID)} does.
     */
    public void cancelUniqueWork(String uniqueWorkName) {
        synchronized (database) {
            WorkItem existing = database.t().getUniqueWork(uniqueWorkName);
            if (existing != null) {
                remove(existing.id);
            }
        }
    }

    private void remove(String id) {
        database.t().delete(id);
        database.u().deleteTags(id);
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(id);
        }
    }
}
