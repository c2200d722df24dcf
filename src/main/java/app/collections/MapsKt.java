/*
 * Builds maps from pairs, taking each pair's first as the key and second as the value. Results with several
 * entries are LinkedHashMaps that keep pair order, and a later pair replaces an earlier one with
 * the same key. Zero pairs give the shared empty map, and one pair gives an immutable singleton map.
 */
package app.collections;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapsKt {
    // Initial capacity that holds the given number of entries at load factor 0.75
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Negative sizes are passed through unchanged. For example, 3 gives (int)(3/0.75 + 1) = 5,
        // and sizes of 2^30 or more get Integer.MAX_VALUE.
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static final Map mapOfPair(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(...)");
        return map;
    }

    public static final Map mapOf(Pair... pairs) {
        if (pairs.length <= 0) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    public static final Map mapFromPairs(ArrayList pairs) {
        int size = pairs.size();
        if (size == 0) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.size()));
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            return linkedHashMap;
        }
        // A single pair goes through mapOfPair, so the result is immutable, unlike the
        // LinkedHashMap built for several pairs.
        return mapOfPair((Pair) pairs.get(0));
    }
}
