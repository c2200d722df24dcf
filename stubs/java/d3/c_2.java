/*
 * Stand-in for Kotlin's IntProgression / IntRange under its shrunk name: the ints from first to
 * last, both included, moving by step.
 */
package d3;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * For example (0, 2, 1) gives 0, 1, 2, and (0, -1, 1) gives nothing.
 */
public final class c_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public c_2(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // A long, so stepping past Integer.MAX_VALUE or MIN_VALUE ends the loop.
            private long next = first;

            @Override
            public boolean hasNext() {
                return step > 0 ? this.next <= last : this.next >= last;
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = (int) this.next;
                this.next += step;
                return value;
            }
        };
    }
}
