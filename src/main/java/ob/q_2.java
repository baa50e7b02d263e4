package ob;

import java.util.Collection;

/** Kotlin's iterable helpers under the shrunk names the code calls. */
public class q_2 {
    /** The size of a collection, or the default for another iterable. */
    public static int f0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
