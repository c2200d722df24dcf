/*
 * Builds maps from pairs, taking each pair's g as the key and h as the value. Results with several
 * entries are LinkedHashMaps that keep pair order, and a later pair replaces an earlier one with
 * the same key. Zero pairs give the shared o_2.g, and one pair gives an immutable singleton map.
 */
package app.collections;

import N2.d_2;
import O2.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapsKt extends L1.b_2 {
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

    public static final Map mapOfPair(d_2 pair) {
        Z2.h_2.e(pair, "pair");
        Map map = Collections.singletonMap(pair.g, pair.h);
        Z2.h_2.d(map, "singletonMap(...)");
        return map;
    }

    public static final Map mapOf(d_2... pairs) {
        if (pairs.length <= 0) {
            return o_2.g;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
        for (d_2 pair : pairs) {
            linkedHashMap.put(pair.g, pair.h);
        }
        return linkedHashMap;
    }

    public static final Map mapFromPairs(ArrayList pairs) {
        int size = pairs.size();
        if (size == 0) {
            return o_2.g;
        }
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.size()));
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                d_2 pair = (d_2) it.next();
                linkedHashMap.put(pair.g, pair.h);
            }
            return linkedHashMap;
        }
        // A single pair goes through mapOfPair, so the result is immutable, unlike the
        // LinkedHashMap built for several pairs.
        return mapOfPair((d_2) pairs.get(0));
    }
}
