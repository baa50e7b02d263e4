/*
 * Static helpers that pass pairs or maps to Kotlin's MapsKt, or copy a map into a LinkedHashMap;
 * no state is shared between them.
 */
package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt) under the names the code uses. */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    public static <K, V> Map<K, V> mutableMapOf(Pair<? extends K, ? extends V>[] pairs) {
        // Takes an array rather than varargs, so callers build the Pair array themselves.
        return MapsKt.mutableMapOf(pairs);
    }

    /** The entries of both maps, the second's values winning. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        return MapsKt.plus(map, other);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        // The fresh LinkedHashMap keeps the source's iteration order and can be changed without
        // touching the source.
        return new LinkedHashMap<>(map);
    }

    /** The value for the key, or null. */
    public static <K, V> V getValueOrNull(K key, Map<K, ? extends V> map) {
        // Returns null both for a missing key and for a key that is mapped to null.
        return map.get(key);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
