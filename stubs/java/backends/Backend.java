/*
 * Stand-in for datatransport's TransportBackend: it decorates each event before it is stored.
 */
package backends;

import transport.TransportEvent;

public interface Backend {
    TransportEvent decorate(TransportEvent event);
}
