package app.collections;

import java.util.Collections;
import java.util.List;

/** Kotlin's shared empty list (emptyList()) under the names the code reads it by. */
public final class DefaultValues {
    public static final List EMPTY = Collections.emptyList();
    public static final List INSTANCE = EMPTY;
    public static final List emptyList = EMPTY;

    private DefaultValues() {
    }
}
