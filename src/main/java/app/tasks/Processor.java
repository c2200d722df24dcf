/*
 * Starts work items and tracks the ones running. startWork loads an item and its tags through
 * ResultCallable kind 0. If the item already runs, its listeners are told on the main thread
 * (DispatchRunnable kind 0, reschedule = false) and nothing new starts. Otherwise a WorkerRunner is
 * made and kept under the item's id, TaskRunnable kind 0 is added as the listener of the runner's
 * future on the main thread, and the runner goes to the configuration's executor. When that
 * listener runs it drops the runner (cleanUpWorker) and tells every ExecutionListener.
 */
package app.tasks;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import model.GenerationalId;
import model.WorkItem;

import specs.WorkItems;

import work.WorkConfig;
import work.WorkLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs work items and notifies listeners when they finish.
 */
public final class Processor {
    public static final String TAG = "WM-Processor";

    /**
     * Guards the running workers and {@link #listeners}.
     */
    public final Object lock = new Object();

    /**
     * The ExecutionListeners told about every finished (or already running) execution.
     */
    public final ArrayList listeners = new ArrayList();

    public final WorkDatabase database;

    public final Context context;

    public final WorkConfig configuration;

    /** Running workers by work spec id. Guarded by lock. */
    private final HashMap<String, WorkerRunner> runners = new HashMap<>();

    public Processor(Context context, WorkConfig configuration, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.database = database;
    }

    /**
     * @return the runner of the work spec id while it runs, else null
     */
    public WorkerRunner getWorker(String id) {
        synchronized (lock) {
            return runners.get(id);
        }
    }

    /**
     * Forgets the runner of the work spec id.
     *
     * @return the runner that was kept, or null
     */
    public WorkerRunner cleanUpWorker(String id) {
        synchronized (lock) {
            return runners.remove(id);
        }
    }

    /**
     * Starts the work item with that id.
     *
     * @return true when a runner was started; false when the item does not exist or already runs
     */
    public boolean startWork(String id) {
        ArrayList tags = new ArrayList();
        WorkItem workSpec = (WorkItem) new ResultCallable(this, tags, id, 0).call();
        if (workSpec == null) {
            WorkLogger.get().debug(TAG, "Didn't find WorkSpec for id " + id);
            return false;
        }
        WorkerRunner runner;
        synchronized (lock) {
            WorkerRunner running = runners.get(id);
            if (running != null) {
                GenerationalId runningId = WorkItems.idOf(running.workSpec);
                configuration.mainThreadExecutor.execute(new DispatchRunnable(this, 0, runningId));
                WorkLogger.get().debug(TAG, "Work " + runningId + " is already enqueued for processing");
                return false;
            }
            runner = new WorkerRunner(context, configuration, workSpec, tags);
            runners.put(id, runner);
        }
        // The listener is only run once the future is done, so its future.get() does not block.
        runner.resultFuture.addListener(new TaskRunnable(this, runner.resultFuture, runner, 0), configuration.mainThreadExecutor);
        configuration.executor.execute(runner);
        WorkLogger.get().debug(TAG, getClass().getSimpleName() + ": processing " + WorkItems.idOf(workSpec));
        return true;
    }
}
