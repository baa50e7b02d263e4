/*
 * A failed result for loading the log list archive. It wraps the exception thrown, compares by
 * that exception and prints its full stack trace.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;
import result.BaseResult;
import kotlin.ExceptionsKt;

public final class LoadFailure extends BaseResult {
    public final Exception exception;

    public LoadFailure(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadFailure)) {
            return false;
        }

        LoadFailure failure = (LoadFailure)object;
        // Two failures are equal only when their exceptions are equal, which for most exceptions
        // means the same instance.
        if (!Intrinsics.areEqual(this.exception, failure.exception)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null exception, since it is never checked.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "log-list.zip failed to load with ".concat(ExceptionsKt.stackTraceToString(this.exception));
    }
}
