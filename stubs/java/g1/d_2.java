/*
 * Stand-in for datatransport's WorkScheduler: asked to schedule an upload of a context's stored
 * events, with the attempt number (1 for the first try).
 */
package g1;

import transport.EventContext;

/**
 * Schedules uploads per event context.
 */
public interface d_2 {

    void schedule(EventContext context, int attempt);
}
