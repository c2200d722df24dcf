/*
 * Stand-in for the datatransport scheduler's critical section. Kind 1, the only one, stores the
 * event and asks the work scheduler for a first upload attempt of its context.
 */
package sections;

import scheduling.EventScheduler;

import sync.SyncGuard;

import transport.EventContext;
import transport.TransportEvent;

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
        EventScheduler eventScheduler = (EventScheduler) scheduler;
        eventScheduler.eventStore.persist((EventContext) context, (TransportEvent) event);
        eventScheduler.workScheduler.schedule((EventContext) context, 1);
        return null;
    }
}
