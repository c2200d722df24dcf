/*
 * Stand-in for Kotlin's ArrayAsCollection under its shrunk name: a read-only Collection view of an
 * array (isVarargs only lets Kotlin's toArray skip a copy).
 */
package O2;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class c_2 extends AbstractCollection {
    public final Object[] values;

    public c_2(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(values).iterator();
    }
}
