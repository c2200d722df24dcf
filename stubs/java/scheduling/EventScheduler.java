/*
 * Stand-in for datatransport's DefaultScheduler: holds what scheduling an event needs (the
 * executor, the backend registry, the work scheduler, the event store and its guard). schedule
 * runs TaskRunnable kind 2 on the executor, which decorates the event with its backend and stores
 * it under the guard.
 */
package scheduling;

import app.tasks.TaskRunnable;

import b1.f_2;

import g1.d_2;

import handlers.ProviderHandler;

import persistence.EventStore;

import sync.SyncGuard;

import transport.EventContext;
import transport.TransportEvent;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Schedules transport events for storage and upload.
 */
public final class EventScheduler {

    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Executor executor;

    public final f_2 backendRegistry;

    public final d_2 workScheduler;

    public final EventStore eventStore;

    public final SyncGuard guard;

    public EventScheduler(Executor executor, f_2 backendRegistry, d_2 workScheduler, EventStore eventStore, SyncGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    /** Queues the event for its context's backend on the executor. */
    public void schedule(EventContext context, TransportEvent event, ProviderHandler handler) {
        executor.execute(new TaskRunnable(this, context, handler, event));
    }
}
