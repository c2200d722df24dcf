/*
 * Stand-in for datatransport's BackendRegistry: backends by name; get answers null for an unknown
 * name.
 */
package backends;

import java.util.HashMap;

public final class BackendRegistry {
    private final HashMap<String, Backend> backends = new HashMap<>();

    public synchronized void register(String name, Backend backend) {
        backends.put(name, backend);
    }

    public synchronized Backend get(String name) {
        return backends.get(name);
    }
}
