/*
 * Reacts to each finished execution by queuing an ActionRunnable of kind 0 on the given executor.
 * That task has every scheduler in listeners (a list of Scheduler objects) cancel the finished
 * work spec id, and then asks SchedulerUtils to schedule again with the configuration and
 * database. The reschedule flag is never consulted: every finish triggers the same pass, off the
 * caller's thread.
 */
package app.tasks;

import androidx.work.impl.WorkDatabase;

import model.GenerationalId;

import work.WorkConfig;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * On each finished execution, cancels the work in the schedulers and schedules again on the executor.
 */
public final class ExecutionNotifier implements ExecutionListener {
    public final WorkConfig configuration;

    public final WorkDatabase database;

    public final List listeners;

    public final Executor executor;

    public ExecutionNotifier(Executor executor, List listeners, WorkConfig configuration, WorkDatabase database) {
        this.executor = executor;
        this.listeners = listeners;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public void onExecuted(GenerationalId id, boolean reschedule) {
        final ActionRunnable actionRunnable = new ActionRunnable(listeners, id, configuration, database, 0);
        this.executor.execute(actionRunnable);
    }
}
