package app.collections;

import java.util.Collections;
import java.util.Map;

/** Kotlin's shared empty map (emptyMap()) under the name the code reads it by. */
public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMaps() {
    }
}
