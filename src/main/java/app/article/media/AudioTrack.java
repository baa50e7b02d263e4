/*
 * Holds one audio track's title, URL and MIME type as an immutable value whose equality, hash and
 * text form are all built from those three fields, any of which may be null.
 */
package app.article.media;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.DataClassSupport;

public final class AudioTrack {
    public final String title;
    public final String url;
    public final String mimeType;

    public AudioTrack(String title, String url, String mimeType) {
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
    }

    /**
     * Two tracks are equal only when title, url and mimeType all match, compared in that order
     * with the null-tolerant Intrinsics.areEqual, so two null titles count as equal and the first
     * mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (!(other instanceof AudioTrack)) {
            return false;
        } else {
            AudioTrack track = (AudioTrack)other;
            String left = this.title;
            String right = track.title;
            if (!Intrinsics.areEqual(left, right)) {
                return false;
            } else {
                left = this.url;
                right = track.url;
                if (!Intrinsics.areEqual(left, right)) {
                    return false;
                } else {
                    left = this.mimeType;
                    right = track.mimeType;
                    return Intrinsics.areEqual(left, right);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0; the title's hash, times 31, goes with the url into
        // DataClassSupport.hashStep, and the mimeType's hash is added last.
        int part = this.title == null ? 0 : this.title.hashCode();
        int result = DataClassSupport.hashStep(this.url, part * 31, 31);
        String type = this.mimeType;
        part = type == null ? 0 : type.hashCode();

        result += part;
        return result;
    }

    @Override
    public String toString() {
        String title = this.title;
        String url = this.url;
        String mimeType = this.mimeType;
        StringBuilder sb = new StringBuilder();
        sb.append("AudioTrack(");
        sb.append("title=").append(title).append(", url=").append(url).append(", mimeType=");
        String result = DataClassSupport.appendClosing(sb, mimeType, ')');
        return result;
    }
}
