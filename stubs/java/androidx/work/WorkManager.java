/*
 * Stand-in for AndroidX WorkManager, in memory, one per application: a WorkDatabase, a Processor
 * whose listener is an ExecutionNotifier, and one MainLooperScheduler. Workers run inside the
 * main-looper message that starts them, and every listener step is posted to the main looper.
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

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final WorkConfig configuration;
    public final WorkDatabase database = new WorkDatabase();
    private final List<Scheduler> schedulers;

    private WorkManager(Context context) {
        this.context = context;
        this.configuration = new WorkConfig(Runnable::run, new Handler(Looper.getMainLooper())::post, new WorkClock(), 20);
        Processor processor = new Processor(context, configuration, database);
        this.schedulers = Collections.singletonList(new MainLooperScheduler(processor, configuration.clock));
        processor.listeners.add(new ExecutionNotifier(configuration.mainThreadExecutor, schedulers, configuration, database));
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new WorkManager(appContext);
        }
        return instance;
    }

    /** KEEP leaves existing work of that name alone and drops the request; else it is replaced. */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, PeriodicWorkRequest periodicWork) {
        synchronized (database) {
            WorkItem existing = database.getUniqueWork(uniqueWorkName);
            if (existing != null) {
                if (existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) {
                    return;
                }
                remove(existing.id);
            }
            String id = periodicWork.id.toString();
            database.insert(new WorkItem(id, periodicWork.workerClass.getName(), periodicWork.intervalMillis, uniqueWorkName, 0));
            database.insertTags(id, periodicWork.tags);
        }
        SchedulerUtils.schedule(configuration, database, schedulers);
    }

    /** Removes the work and its pending start; a run already going finishes. */
    public void cancelWorkById(UUID id) {
        synchronized (database) {
            remove(id.toString());
        }
    }

    private void remove(String id) {
        database.delete(id);
        database.deleteTags(id);
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(id);
        }
    }
}
