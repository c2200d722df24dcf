/*
 * Stand-in for Google Play services' Task: a result that arrives later. It is completed once,
 * either with a result or with an exception. Success listeners added with c(...) run on their
 * executor when the result arrives, or at once if it is already there; a failed task never runs
 * them.
 */
package J1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task completed once by a result or an exception.
 */
public final class p_2 {

    private final Object lock = new Object();

    private boolean complete;

    private Object result;

    private Exception exception;

    private List<Runnable> pending = new ArrayList<>();

    /**
     * Adds a success listener that runs on the given executor with the result. Returns this task.
     */
    public p_2 c(Executor executor, OnSuccessListener listener) {
        Runnable delivery = () -> {
            Object value;
            synchronized (lock) {
                if (exception != null) {
                    return;
                }
                value = result;
            }
            listener.onSuccess(value);
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(() -> executor.execute(delivery));
                return this;
            }
            if (exception != null) {
                return this;
            }
        }
        executor.execute(delivery);
        return this;
    }

    /** Completes the task with a result. Throws IllegalStateException if it is already complete. */
    public void setResult(Object value) {
        List<Runnable> toRun;
        synchronized (lock) {
            checkNotComplete();
            result = value;
            complete = true;
            toRun = pending;
            pending = null;
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    /**
     * Completes the task with a failure. Success listeners never run. Throws IllegalStateException
     * if it is already complete.
     */
    public void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("exception");
        }
        synchronized (lock) {
            checkNotComplete();
            exception = e;
            complete = true;
            pending = null;
        }
    }

    /** Whether the task has a result or an exception. */
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** Whether the task completed with a result. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Returns the result. Throws IllegalStateException while the task is not complete, and a
     * RuntimeException holding the failure when it failed.
     */
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Returns the failure, or null when the task succeeded or is not complete. */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
