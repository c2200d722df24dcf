/*
 * Stand-in for Kotlin's EmptySet under its shrunk name: the shared read-only empty set g.
 */
package O2;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class p_2 extends AbstractSet {
    public static final p_2 g = new p_2();

    private p_2() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
