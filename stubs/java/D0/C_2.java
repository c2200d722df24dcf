/*
 * Stand-in for a merged Kotlin runtime base under its shrunk name: listOf(element) and
 * Result.failure (createFailure).
 */
package D0;

import N2.e_2;

import java.util.Collections;
import java.util.List;

public abstract class C_2 {
    public static List u(Object element) {
        return Collections.singletonList(element);
    }

    public static e_2 j(Throwable exception) {
        return new e_2(exception);
    }
}
