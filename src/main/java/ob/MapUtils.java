package ob;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions under the names that some of the code uses (see {@link C_2}). */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs, in their order (mapOf). */
    public static <K, V> Map<K, V> fromPairs(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** A copy of the map that the caller may change (toMutableMap). */
    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
