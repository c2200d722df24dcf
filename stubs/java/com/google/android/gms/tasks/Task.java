/*
 * Stand-in for Google Play services' Task: completed once, by a result or an exception. Success
 * listeners run on their executor once the result is there; a failed task never runs them.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** Adds a success listener, run on the executor with the result. */
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        Runnable delivery = () -> executor.execute(() -> listener.onSuccess(result));
        synchronized (this) {
            if (!complete) {
                pending.add(delivery);
                return this;
            }
        }
        if (exception == null) {
            delivery.run();
        }
        return this;
    }

    public void setResult(Object value) {
        synchronized (this) {
            complete(value, null);
        }
        pending.forEach(Runnable::run);
        pending.clear();
    }

    public synchronized void setException(Exception e) {
        complete(null, e);
        pending.clear();
    }

    private void complete(Object value, Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = e;
    }
}
