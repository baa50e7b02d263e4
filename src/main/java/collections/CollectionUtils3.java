package collections;

import java.util.Collection;

/** Kotlin's addAll under the code's name. */
public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
