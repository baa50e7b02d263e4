/*
 * Holds an immutable value of one tag on an article within a channel and its category. The value
 * follows equality, hashing and text rules across all four fields. copy moves the same tag and
 * article to another channel and category.
 */
package app.converter;

import app.transaction.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

public final class Tag {
    public final String channelCategory;
    public final long channelId;
    public final long articleId;
    public final String tag;

    public Tag(long articleId, long channelId, String tag, String channelCategory) {
        // Both strings must be non-null; the two ids may take any long value.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(channelCategory, "channelCategory");
        this.tag = tag;
        this.articleId = articleId;
        this.channelId = channelId;
        this.channelCategory = channelCategory;
    }

    /**
     * Only the channel and the category change. The article id and the tag text are taken from the
     * given tag.
     */
    public static Tag copy(Tag tag, long channelId, String channelCategory) {
        long l = tag.articleId;
        String str = tag.tag;
        tag.getClass();
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(channelCategory, "channelCategory");
        return new Tag(l, channelId, str, channelCategory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two tags are equal only when the text, the article id, the channel id and the category
        // all match.
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        String str = tag.tag;
        if (!Intrinsics.areEqual(this.tag, str)) {
            return false;
        }
        if (this.articleId != tag.articleId) {
            return false;
        }
        if (this.channelId != tag.channelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCategory, tag.channelCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order tag, articleId, channelId with multiplier 31 and adds the
        // category hash last, so tags that are equal always hash alike.
        int hashCode = this.tag.hashCode() * 31;
        int withArticleId = DataClassSupport.hashStep(this.articleId, hashCode, 31);
        int withChannelId = DataClassSupport.hashStep(this.channelId, withArticleId, 31);
        return this.channelCategory.hashCode() + withChannelId;
    }

    @Override
    public final String toString() {
        // Produces text such as "Tag(tag=news, articleId=1, channelId=2, channelCategory="
        // followed by the category and the closing ')' passed in.
        StringBuilder sb2 = new StringBuilder("Tag(tag=");
        sb2.append(this.tag);
        sb2.append(", articleId=");
        sb2.append(this.articleId);
        sb2.append(", channelId=");
        sb2.append(this.channelId);
        sb2.append(", channelCategory=");
        return DataClassSupport.appendClosing(sb2, this.channelCategory, ')');
    }
}
