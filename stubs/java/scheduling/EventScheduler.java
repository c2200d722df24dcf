/*
 * Stand-in for datatransport's DefaultScheduler: what TaskRunnable kind 2 needs to decorate an
 * event with its backend and store it under the guard.
 */
package scheduling;

import backends.BackendRegistry;
import persistence.EventStore;
import sync.SyncGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final BackendRegistry backendRegistry;

    public final WorkScheduler workScheduler;

    public final EventStore eventStore;

    public final SyncGuard guard;

    public EventScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SyncGuard guard) {
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
