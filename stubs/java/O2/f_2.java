/*
 * Stand-in for Kotlin's CollectionsKt facade under its shrunk name: sortedWith.
 */
package O2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class f_2 {
    /** A new list of the elements, sorted stably by comparator. */
    public static List K(Iterable source, Comparator comparator) {
        ArrayList sorted = new ArrayList();
        source.forEach(sorted::add);
        sorted.sort(comparator);
        return sorted;
    }
}
