/*
 * Stand-in for Kotlin's EmptyMap under its shrunk name: the shared read-only map with no entries,
 * returned where a map builder gets zero pairs.
 */
package O2;

import java.util.AbstractMap;
import java.util.Set;

/**
 * The one instance is {@link #g}; putting into it throws UnsupportedOperationException.
 */
public final class o_2 extends AbstractMap {
    public static final o_2 g = new o_2();

    private o_2() {
    }

    @Override
    public Set entrySet() {
        return p_2.g;
    }
}
