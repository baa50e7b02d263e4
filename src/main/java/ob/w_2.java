package ob;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under its shrunk name: i is the one instance. */
public final class w_2 {
    public static final List i = CollectionsKt.emptyList();

    private w_2() {
    }
}
