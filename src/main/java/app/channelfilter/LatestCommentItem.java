/*
 * Pairs the latest comment with its linked profiles. Both fields are set through their setters,
 * which throw on null, and each getter throws UninitializedPropertyAccessException naming its
 * field if read before it is set.
 */
package app.channelfilter;

import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.LatestComment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LatestCommentItem {

    public static final int $stable = 8;

    public LatestComment latestComment;
    public List<Profile> profiles;

    public final LatestComment getLatestComment() {
        LatestComment latestComment = this.latestComment;
        if (latestComment != null) {
            return latestComment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("latestComment");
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
     * Gives the first profile, or null for an empty list; this softens only emptiness, not an
     * unset list.
     */
    public final Profile getProfile() {
        return (Profile) CollectionsKt.firstOrNull(getProfiles());
    }

    public final void setLatestComment(LatestComment latestComment) {
        Intrinsics.checkNotNullParameter(latestComment, "<set-?>");
        this.latestComment = latestComment;
    }

    public final void setProfiles(List<Profile> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.profiles = list;
    }
}
