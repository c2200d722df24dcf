/*
 * Stand-in for datatransport's WorkScheduler: schedules an upload of a context's stored events,
 * with the attempt number (1 for the first try).
 */
package g1;

import transport.EventContext;

public interface d_2 {
    void schedule(EventContext context, int attempt);
}
