package ob;

import java.util.Map;

import kotlin.Pair;

/** Kotlin's map builder (kotlin.collections.MapsKt.mapOf) under the name the quiz theme uses. */
public final class MapsKt {
    private MapsKt() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
