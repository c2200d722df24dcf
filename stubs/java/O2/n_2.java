/*
 * Stand-in for Kotlin's EmptyList under its shrunk name: the shared read-only empty list g.
 */
package O2;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class n_2 extends AbstractList implements RandomAccess {
    public static final n_2 g = new n_2();

    private n_2() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
