/*
 * Static Java entry points to Kotlin's collection extensions, including joinToString with Kotlin's
 * default-argument mask.
 */
package collections;

import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions under the names that some of the code uses (kotlin.collections.CollectionsKt). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Each mask bit selects a Kotlin default: 1 separator ", ", 2 empty prefix, 4 empty
        // postfix, 32 no transform. The limit is fixed at -1 and the truncation text at "...". For
        // example, mask 6 keeps the given separator and transform and drops the prefix and
        // postfix.
        return kotlin.collections.CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> java.util.List<T> plus(java.util.Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    public static <T> java.util.List<T> sortedWith(Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
