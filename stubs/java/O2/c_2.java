/*
 * Stand-in for Kotlin's ArrayAsCollection under its shrunk name: a read-only Collection view of an
 * array, used to hand an array to a collection constructor such as new ArrayList(collection).
 */
package O2;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Collection over the given array. isVarargs marks an array the caller made for this call only,
 * which toArray may then hand out as it is instead of copying.
 */
public final class c_2 extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public c_2(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int next;

            @Override
            public boolean hasNext() {
                return this.next < values.length;
            }

            @Override
            public Object next() {
                if (this.next >= values.length) {
                    throw new NoSuchElementException();
                }
                return values[this.next++];
            }
        };
    }

    @Override
    public Object[] toArray() {
        // An ArrayList must get an array whose runtime type is exactly Object[].
        if (this.isVarargs && this.values.getClass() == Object[].class) {
            return this.values;
        }
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
