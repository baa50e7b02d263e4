package ob;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/** Kotlin's single-entry and sorted map functions under the shrunk names the code calls. */
public class D_2 {
    /** A map of one entry, from Kotlin's own Pair. */
    public static <K, V> Map<K, V> L(kotlin.Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    /** The entries sorted by their keys. */
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> M(Map<? extends K, ? extends V> map) {
        return new TreeMap<>(map);
    }
}
