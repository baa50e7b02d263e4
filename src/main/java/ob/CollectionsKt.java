package ob;

import java.util.List;

/** Kotlin's collection functions (kotlin.collections) under the name the conversation screen uses. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** A new mutable list of the array's elements (kotlin.collections.ArraysKt.toMutableList). */
    public static <T> List<T> toMutableList(T[] items) {
        return kotlin.collections.ArraysKt.toMutableList(items);
    }
}
