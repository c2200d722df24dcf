/*
 * Stand-in for datatransport's SQLite event store, in memory: the events of each context in
 * arrival order. It is also the guard whose lock critical sections run under.
 */
package persistence;

import sync.SyncGuard;

import transport.EventContext;
import transport.TransportEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventStore implements SyncGuard {
    private final HashMap<EventContext, List<TransportEvent>> events = new HashMap<>();

    @Override
    public synchronized Object runCriticalSection(Section section) {
        return section.execute();
    }

    public synchronized void persist(EventContext context, TransportEvent event) {
        events.computeIfAbsent(context, key -> new ArrayList<>()).add(event);
    }

    /** A copy of the events stored for the context, oldest first. */
    public synchronized List<TransportEvent> loadAll(EventContext context) {
        return new ArrayList<>(events.getOrDefault(context, new ArrayList<>()));
    }
}
