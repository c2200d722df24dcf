/*
 * Stand-in for datatransport's TransportBackend: a destination that events pass through before
 * they are stored for upload. A backend may add its own metadata to each event.
 */
package backends;

import transport.TransportEvent;

/**
 * A transport backend.
 */
public interface Backend {

    /** Returns the event as this backend wants it stored. */
    TransportEvent decorate(TransportEvent event);
}
