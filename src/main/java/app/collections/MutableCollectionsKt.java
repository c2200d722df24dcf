/*
 * Appends every element of elements to the end of list, in the order that elements iterates.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class MutableCollectionsKt {
    public static void addAllTo(ArrayList list, List elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        list.addAll(elements);
    }
}
