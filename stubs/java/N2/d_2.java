/*
 * Stand-in for Kotlin's Pair under its shrunk name: two values, g first and h second.
 */
package N2;

/**
 * An immutable pair; the map builders take g as the key and h as the value.
 */
public final class d_2 {
    public final Object g;
    public final Object h;

    public d_2(Object g, Object h) {
        this.g = g;
        this.h = h;
    }
}
