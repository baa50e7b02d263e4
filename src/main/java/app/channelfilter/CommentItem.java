/*
 * Pairs a comment with the profiles linked to it. Both are set through their setters before
 * reading; a getter on an unset field throws UninitializedPropertyAccessException naming that
 * field.
 */
package app.channelfilter;

import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CommentItem {

    public static final int $stable = 8;

    public Comment comment;
    public List<Profile> profiles;

    public final Comment getComment() {
        Comment comment = this.comment;
        if (comment != null) {
            return comment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comment");
        throw null;
    }

    public final List<Profile> getProfiles() {
        List<Profile> list = this.profiles;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profiles");
        throw null;
    }

    /**
     * Null when the profile list is empty, otherwise its first element; still throws if profiles
     * was never set.
     */
    public final Profile getProfile() {
        return (Profile) CollectionsKt.firstOrNull(getProfiles());
    }

    public final void setComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        // Reached only for a non-null comment, because checkNotNullParameter throws on null.
        this.comment = comment;
    }

    public final void setProfiles(List<Profile> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.profiles = list;
    }
}
