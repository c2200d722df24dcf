/*
 * Stand-in for Kotlin's EmptySet under its shrunk name: the shared read-only set with no elements,
 * used in place of a null set.
 */
package O2;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The one instance is {@link #g}; adding to it throws UnsupportedOperationException.
 */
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
