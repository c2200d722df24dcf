/*
 * Stand-in for AndroidX work's SerialExecutor: tasks run one at a time, in order, on a delegate.
 * Each is wrapped in DispatchRunnable kind 16, which runs it and then calls scheduleNext().
 */
package runnables;

import app.tasks.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchRunnable(this, 16, command));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
