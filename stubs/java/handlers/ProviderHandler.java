/*
 * Stand-in for datatransport's TransportScheduleCallback: a handle that travels with an event and
 * is told how its scheduling ended.
 */
package handlers;

public interface ProviderHandler {
    /** Receives null once the event is stored, else the failure. */
    void onSchedule(Exception error);
}
