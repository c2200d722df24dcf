/*
 * Stand-in for datatransport's BackendRegistry: backends by name; get answers null for an unknown
 * name.
 */
package b1;

import backends.Backend;

import java.util.HashMap;

public final class f_2 {
    private final HashMap<String, Backend> backends = new HashMap<>();

    public synchronized void register(String name, Backend backend) {
        backends.put(name, backend);
    }

    public synchronized Backend get(String name) {
        return backends.get(name);
    }
}
