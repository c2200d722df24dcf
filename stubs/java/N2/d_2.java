/*
 * Stand-in for Kotlin's Pair under its shrunk name: g first, h second.
 */
package N2;

public final class d_2 {
    public final Object g;
    public final Object h;

    public d_2(Object g, Object h) {
        this.g = g;
        this.h = h;
    }
}
