/*
 * Stand-in for a base of Kotlin's ArraysKt facade chain under its shrunk name: the project's
 * ArraysKt extends it; i is copyOfRange's end-index check.
 */
package x1;

public abstract class a_2 {
    public static void i(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
