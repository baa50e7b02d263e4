package ob;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list functions (kotlin.collections.CollectionsKt) under the name the navigation and messenger code uses. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** A read-only copy of the items (toList). */
    public static <T> List<T> toUnmodifiableList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
