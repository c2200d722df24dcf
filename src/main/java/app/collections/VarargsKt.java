/*
 * Builds a list from varargs: empty input gives the shared empty list, and anything else gives a
 * fixed-size Arrays.asList view that writes through to the array.
 */
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public abstract class VarargsKt {
    public static List listOf(Object... elements) {
        if (elements.length <= 0) {
            return CollectionsKt.emptyList();
        }
        List list = Arrays.asList(elements);
        Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        return list;
    }
}
