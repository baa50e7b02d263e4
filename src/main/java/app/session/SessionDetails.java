/*
 * Value object wrapping a session id; two instances are equal exactly when their ids are equal.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.DataClassSupport;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        // areEqual treats two null ids as equal. However, hashCode below calls
        // sessionId.hashCode() and throws NullPointerException for a null id, so the id must be
        // non-null.
        return Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassSupport.appendClosing(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
