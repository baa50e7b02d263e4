/*
 * Immutable value tying one channel, identified by id and category, to one profile collection id,
 * with equality and hashing over all three fields.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import transaction.StringUtils;

public final class ChannelProfileCollection {

    public final String channelCategory;

    public final long channelId;

    public final long profileCollectionId;

    public ChannelProfileCollection(long channelId, long profileCollectionId, String channelCategory) {
        // Only the category is checked for null; the two ids are primitives.
        Intrinsics.checkNotNullParameter(channelCategory, "channelCategory");
        this.channelId = channelId;
        this.channelCategory = channelCategory;
        this.profileCollectionId = profileCollectionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelProfileCollection)) {
            return false;
        }
        ChannelProfileCollection channelProfileCollection = (ChannelProfileCollection) other;
        if (this.channelId != channelProfileCollection.channelId) {
            return false;
        }
        // Ids are compared before the category string, so mismatched ids return without a string
        // comparison.
        return Intrinsics.areEqual(this.channelCategory, channelProfileCollection.channelCategory) && this.profileCollectionId == channelProfileCollection.profileCollectionId;
    }

    @Override
    public int hashCode() {
        // The channel id hash is multiplied by 31 and folded with the category, then the
        // collection id hash is added unmultiplied; for channelId 5 the first step gives
        // Long.hashCode(5) * 31 = 155.
        int channelIdHash = Long.hashCode(this.channelId) * 31;
        int categoryHash = StringUtils.combineHash(this.channelCategory, channelIdHash, 31);
        return Long.hashCode(this.profileCollectionId) + categoryHash;
    }

    @Override
    public String toString() {
        return "ChannelProfileCollection(channelId=" + this.channelId + ", channelCategory=" + this.channelCategory + ", profileCollectionId=" + this.profileCollectionId + ")";
    }
}
