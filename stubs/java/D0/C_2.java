/*
 * Stand-in for a merged Kotlin runtime base class under its shrunk name: the one-item list builder
 * (listOf(element)) and the wrapper that turns a caught Throwable into a failure value
 * (Result.failure / createFailure).
 */
package D0;

import N2.e_2;

import java.util.Collections;
import java.util.List;

/**
 * Base class of the project's collection helpers; holds static helpers only.
 */
public abstract class C_2 {
    protected C_2() {
    }

    /** An immutable list holding just the given element (null allowed). */
    public static List u(Object element) {
        return Collections.singletonList(element);
    }

    /** Wraps the throwable as a failure value, which callers tell apart with instanceof. */
    public static e_2 j(Throwable exception) {
        return new e_2(exception);
    }
}
