package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's collection sizing and flattening under the code's name. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a collection, or the default for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** All elements of the inner iterables, in order. */
    public static ArrayList flatten(Iterable iterables) {
        ArrayList result = new ArrayList();
        for (Object inner : iterables) {
            kotlin.collections.CollectionsKt.addAll(result, (Iterable) inner);
        }
        return result;
    }
}
