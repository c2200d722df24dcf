/*
 * Stand-in for datatransport's BackendRegistry: backends looked up by name. Backends are
 * registered with register(name, backend); get(name) answers null for an unknown name.
 */
package b1;

import backends.Backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Map of backend name to backend.
 */
public final class f_2 {

    private final Map<String, Backend> backends = new HashMap<>();

    /** Registers a backend under a name, replacing any earlier one of that name. */
    public synchronized void register(String name, Backend backend) {
        backends.put(name, backend);
    }

    /** Returns the backend registered under the name, or null. */
    public synchronized Backend get(String name) {
        return backends.get(name);
    }
}
