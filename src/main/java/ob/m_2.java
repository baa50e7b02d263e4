package ob;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array functions (kotlin.collections.ArraysKt) under the shrunk names the code calls. */
public class m_2 {
    public static <T> boolean X(T element, T[] array) {
        return ArraysKt.contains(array, element);
    }

    public static <T> T[] h0(T[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static <T> List<T> m0(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static <T> T n0(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> T o0(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static Integer q0(int[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    /** joinToString with the separator, prefix and postfix that the mask leaves at their defaults. */
    public static <T> String u0(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int mask) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", null);
    }

    public static <T> T v0(T[] array) {
        return ArraysKt.last(array);
    }

    public static <T> Set<T> A0(T[] array) {
        return ArraysKt.toSet(array);
    }
}
