/*
 * Stand-in for Kotlin's Intrinsics under its shrunk name: null-safe equality and the null checks
 * of compiled Kotlin code.
 */
package Z2;

public abstract class h_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Checks the value of the platform call named by expression. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
