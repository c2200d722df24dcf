/*
 * Stand-in for datatransport's WorkScheduler: schedules an upload of a context's stored events,
 * with the attempt number (1 for the first try).
 */
package scheduling;

import transport.EventContext;

public interface WorkScheduler {
    void schedule(EventContext context, int attempt);
}
