/*
 * Stand-in for datatransport's TransportContext: where an event goes, named by its backend. Two
 * contexts with the same backend name are equal, so stored events and scheduled work group by it.
 */
package transport;

/**
 * The destination of transport events.
 */
public final class EventContext {

    /** Name of the backend the events go to, as registered in b1.f_2. */
    public final String backendName;

    public EventContext(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("backendName");
        }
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

    @Override
    public String toString() {
        return "EventContext{" + backendName + "}";
    }
}
