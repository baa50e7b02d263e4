package ob;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's set functions under the shrunk names the code calls. */
public class H_2 {
    public static <T> Set<T> X(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }
}
