/*
 * Array helpers for copying a range into another array, copying a range out to a new array,
 * filling, taking the first element, joining bytes into text and turning an array into a list. The
 * copy-from and join variants take a bit mask, and each set bit replaces the matching argument
 * with a default before the main work runs.
 */
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArraysKt {
    /**
     * Copies source[startIndex, endIndex) into destination starting at destinationOffset, so start
     * 2 and end 5 move 3 elements. System.arraycopy throws IndexOutOfBoundsException when either
     * range leaves its array or endIndex is below startIndex.
     */
    public static final void copyIntoIntArray(int destinationOffset, int startIndex, int[] source, int[] destination, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Same copy for object arrays, with the parameters in a different order than the int version.
     */
    public static final void copyIntoArray(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits 4 and 8 of the mask select the default start and end index
    public static void copyIntoArrayFrom(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        // The destination offset is always 0 here; for example, mask 12 copies the whole source to
        // the front of destination.
        copyIntoArray(source, destination, 0, startIndex, endIndex);
    }

    public static final Object[] copyOfRangeArray(Object[] source, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, source.length);
        // Always returns a new array; Arrays.copyOfRange throws IllegalArgumentException when
        // fromIndex is greater than toIndex.
        Object[] copy = Arrays.copyOfRange(source, fromIndex, toIndex);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
        return copy;
    }

    public static final void fillArray(Object[] array, DartExecutor element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Stores the same element reference in every slot of [fromIndex, toIndex).
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    public static final Object first(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    // Bits 2, 4 and 32 of the mask select the default prefix, postfix and transform
    public static String joinBytes(byte[] bytes, String separator, Function1 transform, int mask) {
        String prefix = (mask & 2) != 0 ? "" : "[";
        String postfix = (mask & 4) == 0 ? "]" : "";
        if ((mask & 32) != 0) {
            transform = null;
        }
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (byte b : bytes) {
            count++;
            // The separator goes only before the second and later bytes, so an empty array yields
            // just the prefix and postfix, as in "[]". For example, {1, -2} with "," and mask 32
            // gives "[1,-2]", with bytes printed as signed numbers.
            if (count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(Byte.valueOf(b)));
            } else {
                sb.append(String.valueOf((int) b));
            }
        }
        sb.append(postfix);
        return sb.toString();
    }

    public static List asList(Object[] elements) {
        int length = elements.length;
        // An empty array maps to the shared empty list and a single element to listOf; only two or more
        // elements build a new ArrayList.
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        if (length != 1) {
            return new ArrayList(Arrays.asList(elements));
        }
        return CollectionsKt.listOf(elements[0]);
    }
}
