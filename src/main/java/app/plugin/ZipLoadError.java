/*
 * Failed archive load result that carries a non-null error value.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;
import result.ErrorValue;

public final class ZipLoadError implements ZipLoadResult {
    public final ErrorValue error;

    public ZipLoadError(ErrorValue error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }
}
