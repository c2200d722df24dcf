/*
 * Stand-in for Kotlin's Unit under its shrunk name: its one value is a.
 */
package N2;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
