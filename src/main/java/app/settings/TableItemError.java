/*
 * Value holder for one validation message. equals and hashCode depend only on message, which the
 * constructor refuses to take as null, and toString is built from it.
 */
package app.settings;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class TableItemError {
    public final String message;

    public TableItemError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableItemError)) {
            return false;
        }
        TableItemError tableItemError = (TableItemError) other;
        if (!Intrinsics.areEqual(this.message, tableItemError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message is checked non-null in the constructor, so hashCode needs no null case.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassSupport.appendClosing(new StringBuilder("TableItemError(message="), this.message, ')');
    }
}
