/*
 * Java wrappers for Kotlin map helpers; the two copy methods keep insertion order and natural key
 * order respectively.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;

/** Kotlin's map functions under the code's name. */
public final class MapsKt {
    private MapsKt() {
    }

    public static Map mapOf(Pair pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    public static LinkedHashMap toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static TreeMap toSortedMap(Map map) {
        // Natural ordering requires comparable keys, so a null key throws.
        return new TreeMap(map);
    }
}
