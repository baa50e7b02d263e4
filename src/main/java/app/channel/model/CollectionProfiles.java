/*
 * Immutable pair of a collection id and a profile id string, compared and hashed on both fields.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import transaction.StringUtils;

public final class CollectionProfiles {

    public final long collectionId;

    public final String profileId;

    public CollectionProfiles(String profileId, long collectionId) {
        // A null profile id throws before either field is set.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        this.collectionId = collectionId;
        this.profileId = profileId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionProfiles)) {
            return false;
        }
        CollectionProfiles collectionProfiles = (CollectionProfiles) other;
        // The long comparison runs first so mismatched collections skip the string check.
        if (this.collectionId != collectionProfiles.collectionId) {
            return false;
        }
        return Intrinsics.areEqual(this.profileId, collectionProfiles.profileId);
    }

    @Override
    public int hashCode() {
        // For collectionId 2 and profileId "a": Long.hashCode(2) = 2, times 31 is 62, plus
        // "a".hashCode() = 97 gives 159.
        return this.profileId.hashCode() + (Long.hashCode(this.collectionId) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CollectionProfiles(collectionId=");
        sb.append(this.collectionId);
        sb.append(", profileId=");
        return StringUtils.appendClosing(sb, this.profileId, ')');
    }
}
