/*
 * A value type naming one article by id that a channel points to, together with the channel id,
 * its category and a sort position. Equality, hashing and the text form all cover all four fields.
 */
package app.timeline;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

/**
 * An article that a channel refers to but that is not stored.
 */
public final class MissingArticle {
    public final long articleId;
    public final long channelId;
    public final String channelCategory;
    public final int sort;

    public MissingArticle(final long articleId, final long channelId,
        final String channelCategory, final int sort)
    {
        super();
        // A null category throws here, so every instance carries a category.
        Intrinsics.checkNotNullParameter(channelCategory, "channelCategory");
        this.articleId = articleId;
        this.channelId = channelId;
        this.channelCategory = channelCategory;
        this.sort = sort;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingArticle)) {
            return false;
        }
        final MissingArticle missingArticle = (MissingArticle) other;
        // Two instances are equal only when ids, category text and sort all match; the category is
        // compared by content, not by reference.
        return this.articleId == missingArticle.articleId &&
            this.channelId == missingArticle.channelId &&
            Intrinsics.areEqual(this.channelCategory,
                missingArticle.channelCategory) &&
            this.sort == missingArticle.sort;
    }

    @Override
    public final int hashCode() {
        // The hash starts from articleId's hash times 31 and folds in channelId and then
        // channelCategory through hashStep with factor 31; sort's hash is added last.
        final int a = DataClassSupport.hashStep(this.channelId,
            Long.hashCode(this.articleId) * 31, 31);
        return Integer.hashCode(this.sort) +
            DataClassSupport.hashStep(this.channelCategory, a, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(
            "MissingArticle(articleId=");
        sb.append(this.articleId);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", channelCategory=");
        sb.append(this.channelCategory);
        sb.append(", sort=");
        // The text names every field in declaration order, with appendClosing receiving sort and
        // ')' to finish it.
        return DataClassSupport.appendClosing(sb, this.sort, ')');
    }
}
