/*
 * Stand-in for datatransport's TransportScheduleCallback: a handle that travels with an event.
 */
package handlers;

public interface ProviderHandler {
}
