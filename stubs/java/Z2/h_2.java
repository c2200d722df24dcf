/*
 * Stand-in for Kotlin's Intrinsics under its shrunk name: the null-safe equality and the null
 * checks that compiled Kotlin code calls on values and parameters.
 */
package Z2;

/**
 * Static helpers only; never instantiated.
 */
public abstract class h_2 {
    protected h_2() {
    }

    /** Equality that treats two nulls as equal and never calls equals on null. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Throws NullPointerException when value is null. */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Checks the value of a platform call; the expression names that call in the message. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Checks a non-null parameter; the message names the parameter. */
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
