/*
 * Value holder pairing a fixed mutex with a settable RoomStatementCache subscriber, compared and
 * hashed on both.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import Zc.d_2;

import app.subscription.RoomStatementCache;

public final class Dependency {
    public final d_2 mutex;
    /**
     * Changing this changes equals and hashCode, so it must not be set while the object serves as
     * a hash key.
     */
    public RoomStatementCache subscriber = null;

    public Dependency(d_2 mutex) {
        this.mutex = mutex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return this.mutex.equals(dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // mutex must be non-null here and in equals. A null subscriber hashes as 0, so a mutex
        // hash of 2 gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        RoomStatementCache roomStatementCache = this.subscriber;
        return hashCode + (roomStatementCache == null ? 0 : roomStatementCache.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
