/*
 * Stand-in for Kotlin's Unit under its shrunk name: the single value a function with no result
 * returns.
 */
package N2;

/**
 * The one instance is {@link #a}.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
