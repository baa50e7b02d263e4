package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null check of a value that must be set (Intrinsics.checkNotNull), under the name the bindings call. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
