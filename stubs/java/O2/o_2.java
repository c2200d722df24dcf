/*
 * Stand-in for Kotlin's EmptyMap under its shrunk name: the shared read-only empty map g.
 */
package O2;

import java.util.AbstractMap;
import java.util.Set;

public final class o_2 extends AbstractMap {
    public static final o_2 g = new o_2();

    private o_2() {
    }

    @Override
    public Set entrySet() {
        return p_2.g;
    }
}
