/*
 * Immutable pair of a media string and its numeric id, with value equality over both fields.
 */
package app.channelfilter;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleMedia {

    public final long mediaId;
    public final String media;

    public ArticleMedia(String media, long id) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.mediaId = id;
        this.media = media;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArticleMedia)) return false;
        ArticleMedia articleMedia = (ArticleMedia) obj;
        if (this.mediaId != articleMedia.mediaId) return false;
        if (!Intrinsics.areEqual(this.media, articleMedia.media)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(id) + media.hashCode(), matching equals; for example id 1 gives 31
        // plus the media hash.
        int hashCode = Long.hashCode(this.mediaId);
        return this.media.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // The id is labelled "id" here, not mediaId.
        return "ArticleMedia(id=" + this.mediaId + ", media=" + this.media + ")";
    }
}
