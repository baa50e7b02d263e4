/*
 * Immutable value holding an ad's optional size and action plus a required source, with
 * field-by-field equality, matching hashing and a readable string form.
 */
package app.ad;

import android.util.Size;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class AdInfo {
    public final Size size;
    public final String action;
    public final String source;

    public AdInfo(Size size, String action, String source) {
        // Only source must be non-null. Size and action may be null, and equals and hashCode
        // handle null for both.
        Intrinsics.checkNotNullParameter(source, "source");
        this.size = size;
        this.action = action;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdInfo)) {
            return false;
        }
        AdInfo adInfo = (AdInfo) other;
        Size otherSize = adInfo.size;
        if (!Intrinsics.areEqual(this.size, otherSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, adInfo.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, adInfo.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Size size = this.size;
        // Computes (sizeHash * 31 + actionHash) * 31 + sourceHash, using 0 for a null size or
        // action. For example, with size and action both null the result is just the source's
        // hash.
        int iHashCode = (size == null ? 0 : size.hashCode()) * 31;
        String str = this.action;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        return this.source.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        // Builds "AdInfo(size=..., action=..., source=" and hands the source and ')' to
        // appendClosing to finish the text.
        return DataClassSupport.appendClosing(new StringBuilder("AdInfo(size=").append(this.size).append(", action=").append(this.action).append(", source="), this.source, ')');
    }
}
