/*
 * Pairs a g_2 qualifier with a warning-only flag as a value object. equals and hashCode depend on
 * both fields, and a builds altered copies from an existing status.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import app.lambda.StringFormatter;

public final class NullabilityQualifierWithMigrationStatus {
    public final g_2 qualifier;
    public final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(g_2 qualifier) {
        this.qualifier = qualifier;
        // The one-argument form always makes a status that is not warning-only.
        this.isForWarningOnly = false;
    }

    /** Copies the status; bits of {@code mask} select which values are taken from {@code status}. */
    public static NullabilityQualifierWithMigrationStatus a(NullabilityQualifierWithMigrationStatus status, g_2 qualifier, boolean isForWarningOnly, int mask) {
        // Example: mask 1 keeps status.qualifier but takes the isForWarningOnly argument, mask 3
        // copies both fields, and mask 0 takes both arguments.
        if ((mask & 1) != 0) {
            qualifier = status.qualifier;
        }
        boolean warningOnly = (mask & 2) != 0 ? status.isForWarningOnly : isForWarningOnly;
        // Checked after the mask is applied, so a null qualifier argument passes when bit 1 brings
        // in the status's value.
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(qualifier, warningOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus other = (NullabilityQualifierWithMigrationStatus) obj;
        // Qualifiers are compared by reference and not by equals, so two distinct but equal g_2
        // objects make the statuses unequal.
        if (this.qualifier != other.qualifier || this.isForWarningOnly != other.isForWarningOnly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a warning-only status hashes to the qualifier's hash times 31, plus 1.
        return (this.qualifier.hashCode() * 31) + (this.isForWarningOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NullabilityQualifierWithMigrationStatus(qualifier=");
        sb.append(this.qualifier);
        sb.append(", isForWarningOnly=");
        return StringFormatter.g(sb, this.isForWarningOnly, ')');
    }

    public NullabilityQualifierWithMigrationStatus(g_2 qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }
}
