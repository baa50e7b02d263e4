package ob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list builders (kotlin.collections.CollectionsKt) under the shrunk names the code calls. */
public class p_2 {
    public static int Y(List<?> list) {
        return list.size() - 1;
    }

    @SafeVarargs
    public static <T> List<T> Z(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : CollectionsKt.emptyList();
    }

    public static <T> List<T> b0(T element) {
        return element != null ? java.util.Collections.singletonList(element) : CollectionsKt.emptyList();
    }

    @SafeVarargs
    public static <T> ArrayList<T> c0(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** An index past Int.MAX_VALUE while counting. */
    public static void e0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
