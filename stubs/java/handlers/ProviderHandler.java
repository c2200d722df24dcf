/*
 * Stand-in for datatransport's schedule callback (TransportScheduleCallback): the caller's handle
 * that travels with an event into the scheduler. The project passes it along and never calls it.
 */
package handlers;

/**
 * Handle passed with a scheduled event.
 */
public interface ProviderHandler {
}
