/*
 * Stand-in for datatransport's event store (its SQLite store), kept in memory: events are stored
 * per context in arrival order. It is also the guard whose lock critical sections run under.
 */
package persistence;

import sync.SyncGuard;

import transport.EventContext;
import transport.TransportEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * In-memory store of events by context, and a lock for critical sections.
 */
public final class EventStore implements SyncGuard {

    private final ReentrantLock lock = new ReentrantLock();

    private final Map<EventContext, List<TransportEvent>> events = new LinkedHashMap<>();

    @Override
    public Object runCriticalSection(Section section) {
        lock.lock();
        try {
            return section.execute();
        } finally {
            lock.unlock();
        }
    }

    /** Stores an event for the context, after the ones stored before it. */
    public void persist(EventContext context, TransportEvent event) {
        synchronized (events) {
            events.computeIfAbsent(context, key -> new ArrayList<>()).add(event);
        }
    }

    /** Returns the events stored for the context, oldest first (an unmodifiable copy). */
    public List<TransportEvent> loadAll(EventContext context) {
        synchronized (events) {
            List<TransportEvent> stored = events.get(context);
            return stored == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(stored));
        }
    }
}
