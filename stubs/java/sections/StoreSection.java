/*
 * Stand-in for the datatransport scheduler's critical section, run under the store's guard. kind
 * picks the work and the untyped fields are cast to what it needs. Kind 1 stores the event in the
 * scheduler's EventStore and asks the scheduler's work scheduler for a first upload attempt of that
 * context.
 */
package sections;

import persistence.EventStore;

import scheduling.EventScheduler;

import sync.SyncGuard;

import transport.EventContext;
import transport.TransportEvent;

/**
 * A critical section selected by kind.
 */
public final class StoreSection implements SyncGuard.Section {

    public final Object scheduler;

    public final Object context;

    public final Object event;

    public final int kind;

    public StoreSection(Object scheduler, Object context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 1: {
                EventScheduler eventScheduler = (EventScheduler) this.scheduler;
                EventContext eventContext = (EventContext) this.context;
                EventStore store = eventScheduler.eventStore;
                store.persist(eventContext, (TransportEvent) this.event);
                eventScheduler.workScheduler.schedule(eventContext, 1);
                return null;
            }
            default:
                throw new IllegalStateException("Unknown section kind " + kind);
        }
    }
}
