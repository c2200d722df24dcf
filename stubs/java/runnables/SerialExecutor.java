/*
 * Stand-in for AndroidX work's serial executor: tasks run one at a time, in order, on a delegate
 * executor. Each task is wrapped in DispatchRunnable kind 16, which runs it and then calls
 * scheduleNext() so the next queued task starts even if this one threw.
 */
package runnables;

import app.tasks.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on a delegate.
 */
public final class SerialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Object lock = new Object();
    private Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new DispatchRunnable(this, 16, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    /** Hands the next queued task, if any, to the delegate. */
    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                delegate.execute(active);
            }
        }
    }

    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }
}
