package app.channelfilter;

import Bb.l_2;

import com.renmetix.androidcore.engine.database.entity.LatestComment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LatestCommentItem {

    public static final int $stable = 8;

    public LatestComment latestComment;
    public List<Profile> profiles;

    /**
     * Throws instead of returning null until setLatestComment has run.
     */
    public final LatestComment getLatestComment() {
        LatestComment latestComment = this.latestComment;
        if (latestComment != null) {
            return latestComment;
        }
        l_2.o("latestComment");
        throw null;
    }

    /**
     * Throws instead of returning null until setProfiles has run.
     */
    public final List<Profile> getProfiles() {
        List<Profile> list = this.profiles;
        if (list != null) {
            return list;
        }
        l_2.o("profiles");
        throw null;
    }

    public final Profile getProfile() {
        // Reads through getProfiles, so it fails before setProfiles has run.
        return (Profile) CollectionsKt.firstOrNull(getProfiles());
    }

    public final void setLatestComment(LatestComment latestComment) {
        l_2.g(latestComment, "<set-?>");
        this.latestComment = latestComment;
    }

    public final void setProfiles(List<Profile> list) {
        l_2.g(list, "<set-?>");
        this.profiles = list;
    }
}
