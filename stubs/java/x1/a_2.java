/*
 * Stand-in for a Kotlin runtime base class (the ArraysKt facade chain) under its shrunk name: the
 * project's ArraysKt extends it, and it holds the end-index check of copyOfRange.
 */
package x1;

/**
 * Base of the array helpers.
 */
public abstract class a_2 {
    protected a_2() {
    }

    /** Throws IndexOutOfBoundsException when toIndex lies past the end of an array of size. */
    public static void i(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
