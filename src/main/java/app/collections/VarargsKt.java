/*
 * Builds a list from varargs: empty input gives the shared n_2.g, and anything else gives a
 * fixed-size Arrays.asList view that writes through to the array.
 */
package app.collections;

import D0.C_2;

import O2.n_2;

import java.util.Arrays;
import java.util.List;

public abstract class VarargsKt extends C_2 {
    public static List listOf(Object... elements) {
        if (elements.length <= 0) {
            return n_2.g;
        }
        List list = Arrays.asList(elements);
        Z2.h_2.d(list, "asList(...)");
        return list;
    }
}
