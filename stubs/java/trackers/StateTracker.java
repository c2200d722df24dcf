/*
 * Stand-in for AndroidX work's constraint tracker: it holds the latest state of one constraint
 * (network, battery, ...) and, when the state changes, posts DispatchRunnable kind 3 with a copy of
 * its listeners to its executor; that task gives each listener currentState as read then.
 */
package trackers;

import app.tasks.DispatchRunnable;

import constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Tracks one constraint's state and tells listeners about changes.
 */
public class StateTracker {
    private final Object lock = new Object();
    private final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet<>();
    private final Executor executor;

    public volatile Object currentState;

    public StateTracker(Executor executor, Object initialState) {
        this.executor = executor;
        this.currentState = initialState;
    }

    /** A new listener is told the current state at once. */
    public void addListener(ConstraintListener listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                listener.onConstraintChanged(currentState);
            }
        }
    }

    public void removeListener(ConstraintListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /** Stores a changed state and posts the notification; an equal state does nothing. */
    public void setState(Object newState) {
        synchronized (lock) {
            if (Objects.equals(currentState, newState)) {
                return;
            }
            currentState = newState;
            executor.execute(new DispatchRunnable(this, 3, new ArrayList<>(listeners)));
        }
    }
}
