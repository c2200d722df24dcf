/*
 * Stand-in for Kotlin's CollectionsKt facade under its shrunk name: sortedWith, which returns the
 * elements of an Iterable as a new list in the comparator's order.
 */
package O2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers only.
 */
public abstract class f_2 {
    protected f_2() {
    }

    /** A new list with every element of source, sorted stably by comparator. */
    public static List K(Iterable source, Comparator comparator) {
        ArrayList sorted = new ArrayList();
        for (Object element : source) {
            sorted.add(element);
        }
        sorted.sort(comparator);
        return sorted;
    }
}
