/*
 * Value object holding the remote config checksum, the condition results checksum and the
 * language, with equality, hashing and text form over all three fields.
 */
package app.config;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class FullRefreshResult {

    public final String conditionResultsChecksum;

    /**
     * Must not be null when hashCode runs, since language.hashCode() is called without a null
     * check; the two checksums may be null.
     */
    public final String language;

    public final String remoteConfigChecksum;

    public FullRefreshResult(String remoteConfigChecksum, String conditionResultsChecksum, String language) {
        this.remoteConfigChecksum = remoteConfigChecksum;
        this.conditionResultsChecksum = conditionResultsChecksum;
        this.language = language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullRefreshResult)) {
            return false;
        }
        FullRefreshResult other = (FullRefreshResult) obj;
        String otherRemoteConfigChecksum = other.remoteConfigChecksum;
        if (!Intrinsics.areEqual(this.remoteConfigChecksum, otherRemoteConfigChecksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionResultsChecksum, other.conditionResultsChecksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String remoteConfigChecksum = this.remoteConfigChecksum;
        // Fields are combined with 31 in declaration order as (h(remote) * 31 + h(conditions)) *
        // 31 + h(language), using 0 for a null checksum. Example: hashes 1, 2 and 3 give (31 + 2)
        // * 31 + 3 = 1026.
        int result = (remoteConfigChecksum == null ? 0 : remoteConfigChecksum.hashCode()) * 31;
        String conditionResultsChecksum = this.conditionResultsChecksum;
        result = (result + (conditionResultsChecksum != null ? conditionResultsChecksum.hashCode() : 0)) * 31;
        return this.language.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FullRefreshResult(remoteConfigChecksum=");
        builder.append(this.remoteConfigChecksum);
        builder.append(", conditionResultsChecksum=");
        builder.append(this.conditionResultsChecksum);
        builder.append(", language=");
        return DataClassSupport.appendClosing(builder, this.language, ')');
    }
}
