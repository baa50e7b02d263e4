/*
 * Immutable value holding one parent-to-child channel association: each side is a numeric id plus
 * a category string, and the child has an optional sort position. Equality and hashing cover all
 * five fields, so two links match in sets or maps only when ids, categories and sort all agree.
 */
package app.channel.model;

import kotlin.jvm.internal.Intrinsics;

import app.lambda.StringFormatter;

import transaction.StringUtils;

public final class ChannelLink {

    public final String childChannelCategory;

    public final long childId;

    /**
     * Nullable; a null sort is a valid value and compares equal only to another null sort.
     */
    public final Integer childSort;

    public final long parentId;

    public final String parentChannelCategory;

    public ChannelLink(long parentId, String parentChannelCategory, long childId, String childChannelCategory, Integer childSort) {
        // Both categories must be non-null; a null throws before any field is assigned. The sort
        // is not checked and may be null.
        Intrinsics.checkNotNullParameter(parentChannelCategory, "parentChannelCategory");
        Intrinsics.checkNotNullParameter(childChannelCategory, "childChannelCategory");
        this.parentId = parentId;
        this.parentChannelCategory = parentChannelCategory;
        this.childId = childId;
        this.childChannelCategory = childChannelCategory;
        this.childSort = childSort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelLink)) {
            return false;
        }
        ChannelLink channelLink = (ChannelLink) other;
        // The cheap id comparison runs first so a mismatched parent skips the string comparisons.
        if (this.parentId != channelLink.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentChannelCategory, channelLink.parentChannelCategory)) {
            return false;
        }
        return this.childId == channelLink.childId && Intrinsics.areEqual(this.childChannelCategory, channelLink.childChannelCategory) && Intrinsics.areEqual(this.childSort, channelLink.childSort);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31 through the shared combineHash
        // helpers, so reordering the steps would change every hash. A null childSort adds 0 to the
        // final sum.
        int parentIdHash = Long.hashCode(this.parentId) * 31;
        int parentCategoryHash = StringUtils.combineHash(this.parentChannelCategory, parentIdHash, 31);
        int childIdHash = StringFormatter.combineHash(this.childId, parentCategoryHash, 31);
        int childCategoryHash = StringUtils.combineHash(this.childChannelCategory, childIdHash, 31);
        Integer childSort = this.childSort;
        return childCategoryHash + (childSort == null ? 0 : childSort.hashCode());
    }

    @Override
    public String toString() {
        return "ChannelChannel(parentId=" + this.parentId + ", parentChannelCategory=" + this.parentChannelCategory + ", childId=" + this.childId + ", childChannelCategory=" + this.childChannelCategory + ", child_sort=" + this.childSort + ")";
    }
}
