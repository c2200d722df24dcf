/*
 * Stand-in for datatransport's TransportContext: where events go, named by their backend. Contexts
 * with the same backend name are equal.
 */
package transport;

public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventContext && backendName.equals(((EventContext) other).backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
