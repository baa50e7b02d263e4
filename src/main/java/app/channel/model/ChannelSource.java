/*
 * Immutable value linking a channel, by id and category, to a source id with an integer sort
 * position. A second constructor fixes the sort at 0 and replaces the given category with
 * "platform_channel" when a flag bit in a mask is set.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import app.lambda.StringFormatter;

import app.mutation.TokenType;

import transaction.StringUtils;

public final class ChannelSource {

    public final String channelCategory;

    public final long channelId;

    public final long sourceId;

    /**
     * Primitive, so unlike the link model's sort it is never null, and the mask constructor sets
     * it to 0.
     */
    public final int sort;

    public ChannelSource(long channelId, long sourceId, int sort, String channelCategory) {
        Intrinsics.checkNotNullParameter(channelCategory, "channelCategory");
        this.channelId = channelId;
        this.sourceId = sourceId;
        this.sort = sort;
        this.channelCategory = channelCategory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelSource)) {
            return false;
        }
        ChannelSource channelSource = (ChannelSource) other;
        if (this.channelId != channelSource.channelId) {
            return false;
        }
        // All four fields must match; the category string is compared last.
        return this.sourceId == channelSource.sourceId && this.sort == channelSource.sort && Intrinsics.areEqual(this.channelCategory, channelSource.channelCategory);
    }

    @Override
    public int hashCode() {
        // Chains channel id, source id and sort with multiplier 31, then adds the category's own
        // hashCode last without further multiplication.
        int channelIdHash = Long.hashCode(this.channelId) * 31;
        int sourceIdHash = StringFormatter.combineHash(this.sourceId, channelIdHash, 31);
        int sortHash = TokenType.combineHash(this.sort, sourceIdHash, 31);
        return this.channelCategory.hashCode() + sortHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ChannelSource(channelId=");
        sb.append(this.channelId);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", channelCategory=");
        return StringUtils.appendClosing(sb, this.channelCategory, ')');
    }

    // Bit 8 of the mask selects the default category; the sort always starts at 0.
    public ChannelSource(long channelId, long sourceId, String channelCategory, int defaultsMask) {
        // For a mask of 9, 9 & 8 = 8, so the category becomes "platform_channel" whatever was
        // passed; for a mask of 7 the result is 0 and the given category is kept.
        this(channelId, sourceId, 0, (defaultsMask & 8) != 0 ? "platform_channel" : channelCategory);
    }
}
