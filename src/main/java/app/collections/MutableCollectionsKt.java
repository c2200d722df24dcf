/*
 * Appends every element of elements to the end of list, in the order that elements iterates.
 */
package app.collections;

import O2.k_2;

import java.util.ArrayList;
import java.util.List;

public abstract class MutableCollectionsKt extends k_2 {
    public static void addAllTo(ArrayList list, List elements) {
        Z2.h_2.e(elements, "elements");
        list.addAll(elements);
    }
}
