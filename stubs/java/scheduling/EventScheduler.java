/*
 * Stand-in for datatransport's DefaultScheduler: what TaskRunnable kind 2 needs to decorate an
 * event with its backend and store it under the guard.
 */
package scheduling;

import b1.f_2;

import g1.d_2;

import persistence.EventStore;

import sync.SyncGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final f_2 backendRegistry;

    public final d_2 workScheduler;

    public final EventStore eventStore;

    public final SyncGuard guard;

    public EventScheduler(Executor executor, f_2 backendRegistry, d_2 workScheduler, EventStore eventStore, SyncGuard guard) {
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
