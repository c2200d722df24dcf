/*
 * Stand-in for Kotlin's IntProgression under its shrunk name: the ints from first to last, both
 * included, moving by step; (0, -1, 1) gives nothing.
 */
package d3;

import java.util.Iterator;

public final class c_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public c_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // A long, so stepping past the int range ends the loop.
            private long next = first;

            @Override
            public boolean hasNext() {
                return step > 0 ? next <= last : next >= last;
            }

            @Override
            public Integer next() {
                int value = (int) next;
                next += step;
                return value;
            }
        };
    }
}
