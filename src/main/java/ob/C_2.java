package ob;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt) under the shrunk names the code calls. */
public class C_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> P(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** A mutable map of the pairs, in their order (kotlin's linkedMapOf: markup elements add to it). */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> Q(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** A map of the pairs that the iterable holds, in their order. */
    public static <K, V> Map<K, V> U(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** A copy of the map that the caller may change. */
    public static <K, V> Map<K, V> W(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
