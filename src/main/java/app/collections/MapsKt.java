package app.collections;

import java.util.Map;

import kotlin.Pair;

/** Kotlin's mapOf under the code's name. */
public final class MapsKt {
    private MapsKt() {
    }

    public static Map mapOf(Pair... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
