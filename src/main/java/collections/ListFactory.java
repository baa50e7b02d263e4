package collections;

import java.util.ArrayList;

/** List builders. */
public final class ListFactory {
    private ListFactory() {
    }

    /** A list of the one element, that the caller may add to (mutableListOf). */
    public static <T> ArrayList<T> of(T element) {
        ArrayList<T> list = new ArrayList<>();
        list.add(element);
        return list;
    }
}
