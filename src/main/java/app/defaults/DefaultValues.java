package app.defaults;

import java.util.List;

import kotlin.collections.EmptyList;

/** Shared default values: EMPTY is Kotlin's empty list. */
public final class DefaultValues {
    public static final List EMPTY = EmptyList.INSTANCE;

    private DefaultValues() {
    }
}
