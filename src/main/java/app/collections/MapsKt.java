package app.collections;

import java.util.Map;

import kotlin.Pair;

/** A map of one entry (mapOf), under the name that some of the code uses. */
public final class MapsKt {
    private MapsKt() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
